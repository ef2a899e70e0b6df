/*
 * Drives the home screen. onCreateView wires click handling and starts a chain of HTTP loads: live
 * tips first, then welfare, plus the banner slider and the unread-message badge. Each response
 * comes back through a small callback class that calls one of the on...Loaded methods here.
 * Logged-out users send the same requests with zero ids, and tapping a guarded entry sends them to
 * login. The door slots build a control packet for the chosen device and send it over the shared
 * SocketManager connection. onDoorResult or HomeHandler then reports the outcome with a toast and
 * closes the progress dialog and popup.
 */
package com.sylavia.cq.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.AuntActivity;
import com.sylavia.cq.activity.HomeActivity;
import com.sylavia.cq.activity.LifeTipsActivity;
import com.sylavia.cq.activity.LoginActivity;
import com.sylavia.cq.activity.MessageActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.PostHouseActivity;
import com.sylavia.cq.activity.PropertyActivity;
import com.sylavia.cq.activity.SearchActivity;
import com.sylavia.cq.activity.ThinkingActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.Device;
import com.sylavia.cq.model.GiftInfo;
import com.sylavia.cq.model.LiveTipInfo;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.model.StateInfo;
import com.sylavia.cq.model.UserInfo;
import com.sylavia.cq.socket.chatServices.ChatMsgReceiver;
import com.sylavia.cq.socket.connection.SocketManager;
import com.sylavia.cq.socket.result.ExecuteResult;
import com.sylavia.cq.socket.verify.ControlCommand;
import com.sylavia.cq.socket.verify.ControlPacketBuilder;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.PlayViewBinder;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.SharedPrefsUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.slidingview.AbSlidingPlayView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Created over the inflated root in onCreateView, so it is null before that; all view access
	 * and requests below go through it.
	 */
	a_2 viewFinder;

	private AbSlidingPlayView slidingPlayView;

	/**
	 * Set in onCreateView before initViews runs, because initViews reads the current user from it.
	 */
	private App app;
	/**
	 * The host activity, captured in onCreate. navigate casts it to HomeActivity, so this fragment
	 * assumes that host.
	 */
	Context context3;
	
	/**
	 * Holds the list from the last successful onWelfareLoaded and stays null until then. Only
	 * element 0 is displayed, but the whole list is handed to MyGiftActivity.
	 */
	private List<GiftInfo> gifts;
	/**
	 * Banner entries from the last successful onHomeInfoLoaded.
	 */
	List<PlayViewInfo> playViews; 

	/**
	 * Created in onCreate with this fragment as listener. It is registered in onResume,
	 * unregistered in onPause, and asked to schedule a timeout after each door packet is sent.
	 */
	private ChatMsgReceiver messageReceiver = null;

	/**
	 * Replaced on each showDoorPopup call. The success, failure and connection-error paths all
	 * dismiss it, so it must exist before any door result arrives.
	 */
	PopupWindow doorPopup;

	/**
	 * Its what codes 0 and 1 report the door outcome; code 2 carries a community label for
	 * logged-out users.
	 */
	Handler doorHandler = new HomeHandler(this);

	/**
	 * A logged-in user is taken to the target. Otherwise the user gets a toast, HomeActivity is
	 * stored through setPageClass, LoginActivity is started and the host is finished. Any positive
	 * requestCode launches MessageActivity for a result, whatever target is given. Only the
	 * message button passes one (100), and onActivityResult matches that code.
	 */
	private void navigate(Class<?> target, int requestCode) {
		if (isLoggedIn()) {
			if (requestCode > 0) {
				Intent intent = new Intent(context3, MessageActivity.class);
				startActivityForResult(intent, requestCode);
			} else {
				startActivityWithBundle(context3, target, null);
			}
		} else {
			showToast("请先登录！");
			getAppInstance().setPageClass(HomeActivity.class);
			startActivityWithBundle(context3, LoginActivity.class, null);
			((HomeActivity) context3).finish();
		}
	}

	/**
	 * Sets this fragment as the listener for the fixed buttons, then prepares the community label
	 * by login state before starting the home loads. Logged out, the label uses app.communityName.
	 * Logged in, it uses getdName(), is made clickable, and the unread count is fetched.
	 */
	private void initViews() {
		slidingPlayView = (AbSlidingPlayView) viewFinder
				.a(R.id.alert_slide_view).b();
		viewFinder.a(R.id.search_box).a(this);
		viewFinder.a(R.id.message).a(this);
		viewFinder.a(R.id.think).a(this);
		viewFinder.a(R.id.aunt).a(this);
		viewFinder.a(R.id.post).a(this);
		viewFinder.a(R.id.btn_mine2).a(this);
		UserInfo userInfo = app.getUserInfo();
		if (userInfo == null) {
			viewFinder.a(R.id.label_community).a(
					app.communityName);
			viewFinder.a(R.id.btn_door).d(View.GONE);
		} else {
			viewFinder.a(R.id.label_community).a(
					userInfo.getdName()).a(this);
			loadNewMessage();
			// The door button is given View.GONE unless the user has at least one device.
			List<Device> devices = userInfo.getDevices();
			if (devices != null && devices.size() > 0) {
				viewFinder.a(R.id.btn_door).a(this);
			} else {
				viewFinder.a(R.id.btn_door).d(View.GONE);
			}
		}
		// Runs in both login states. Through loadLives it also leads to loadWelfare when the tips
		// load succeeds.
		loadHomeInfo();
	}
	
	/**
	 * Requests banner entries with typeid 1. The street value is the user's street id when logged
	 * in and 0 otherwise. Both callback classes end in onHomeInfoLoaded, so the response is
	 * handled the same way in either case.
	 */
	private void loadHomeInfo() {
		loadLives();
		Map<String, Object> headers = new HashMap<String, Object>();
		// The map is passed to buildInterfaceUrl before the request fields are put in it, and the
		// same map object is then sent with the request.
		String url = buildInterfaceUrl("index/wnewsByType", headers);
		headers.put("typeid", 1);
		
		if (isLoggedIn()) {
			headers.put("street", app.getUserInfo().getStreetId());
			viewFinder.a(url, headers, JSONObject.class, new HomeInfoCallback(this));
		} else {
			headers.put("street", 0);
			viewFinder.a(url, headers, JSONObject.class, new HomeInfoFallbackCallback(this));
		}
	}
	
	/**
	 * Called only from initViews after the user was checked for null, since it dereferences
	 * getUserInfo() directly.
	 */
	private void loadNewMessage() {
		Map<String, Object> headers = new HashMap<String, Object>();
		String url = buildInterfaceUrl("notice/newMessage", headers);
		headers.put("userId", app.getUserInfo().getId());
		viewFinder.a(url, headers, JSONObject.class, new NewMessageCallback(this));
	}
	
	/**
	 * Shows the progress dialog that onLiveLoaded later dismisses, then asks for page 1 of live
	 * tips.
	 */
	private void loadLives() {
		ProgressDialogUtils.showDialog(context3, "正在获取信息，请稍后...", true);
		Map<String, Object> headers = new HashMap<String, Object>();
		String url = buildInterfaceUrl("live/liveslist", headers);
		headers.put("page", 1);
		viewFinder.a(url, headers, JSONObject.class, new LiveListCallback(this));
	}
	
	/**
	 * Asks for page 1 of welfare events for the user's community id, or 0 when logged out. Both
	 * callbacks lead to onWelfareLoaded, which dismisses any progress dialog still showing.
	 */
	private void loadWelfare() {
		Map<String, Object> headers = new HashMap<String, Object>();
		String url = buildInterfaceUrl("event/welfare", headers);
		headers.put("page", 1);
		
		if (isLoggedIn()) {
			headers.put("eventInfo.t_community_id", app.getUserInfo().getCommunityId());
			viewFinder.a(url, headers, JSONObject.class, new WelfareCallback(this));
		} else {
			headers.put("eventInfo.t_community_id", 0);
			viewFinder.a(url, headers, JSONObject.class, new WelfareFallbackCallback(this));
		}
	}

	/**
	 * The layout has exactly three device slots. All start hidden; one is shown per device, for the
	 * first three, and tagged with its list index so onClick can look the device up again.
	 */
	private void showDoorPopup() {
		LayoutInflater layoutInflater = LayoutInflater.from(context3);
		View layout = layoutInflater.inflate(R.layout.popup_door, null);
		ImageView img1 = (ImageView) layout.findViewById(R.id.img1);
		ImageView img2 = (ImageView) layout.findViewById(R.id.img2);
		ImageView img3 = (ImageView) layout.findViewById(R.id.img3);
		TextView text1 = (TextView) layout.findViewById(R.id.text1);
		TextView text2 = (TextView) layout.findViewById(R.id.text2);
		TextView text3 = (TextView) layout.findViewById(R.id.text3);

		ImageView img[] = { img1, img2, img3 };
		TextView text[] = { text1, text2, text3 };

		// 默认隐藏
		for (int i = 0; i < 3; i++) {
			img[i].setVisibility(View.INVISIBLE);
			text[i].setVisibility(View.INVISIBLE);
		}
		UserInfo userInfo = app.getUserInfo();

		for (int i = 0; i < userInfo.getDevices().size() && i < img.length; i++) {
			Device device = userInfo.getDevices().get(i);
			img[i].setTag(i);
			img[i].setVisibility(View.VISIBLE);
			text[i].setVisibility(View.VISIBLE);
			text[i].setText(device.getPin_nickname());
		}
		// All three slots get the listener, but INVISIBLE views receive no touches, so onClick
		// only sees the tagged slots.
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		doorPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable and outside-touchable with a background drawable lets a touch outside
		// the popup, or the back key, dismiss it.
		doorPopup.setFocusable(true);
		doorPopup.setOutsideTouchable(true);
		PaintDrawable dw = new PaintDrawable(context3.getResources().getColor(R.color.darkgrey));
		doorPopup.setBackgroundDrawable(dw);
		doorPopup.setAnimationStyle(R.style.popupAnim);
		doorPopup.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

	/**
	 * Closes the socket first, then maps the integer "return.code" extra to an ExecuteResult by
	 * ordinal. A value outside 0..values().length-1, such as -1, leaves ExecuteError. Only
	 * ExecuteSuccess gets fixed text here; other results show the message they already carry, and
	 * nothing is shown when that message is null. The toast and dismissals are posted with
	 * runOnUiThread, so the caller need not be on the UI thread.
	 */
	public void onDoorResult(Intent intent) {
		SocketManager.getInstance().closeConnection();
		ExecuteResult result = ExecuteResult.ExecuteError;
		String code = intent.getStringExtra("return.code");
		int r = Integer.parseInt(code);

		if (r > -1 && r < ExecuteResult.values().length) {
			result = ExecuteResult.values()[r];
		}
		switch (result) {
		case ExecuteSuccess:
			result.message = "开门成功!";
			break;
		default:
			break;
		}
		if (result.message != null) {
			getActivity().runOnUiThread(
					new MessageRunnable(this, result.message));
		}
	}
	
	/**
	 * Dismisses the dialog shown by the welfare click. On code 1 it opens the event page in
	 * WebViewActivity with btnCode 1 and a button label chosen by getSignUpState(): a fixed
	 * sign-up label when the state is 0, otherwise a label ending in getRegNo(). aid and atitle
	 * identify the event. shareText joins the name, address, event time and page link. A code
	 * other than 1 shows res.getInfo(), and a null response shows a connection error.
	 */
	protected void onSignStateLoaded(GiftInfo gift, JSONObject jsonObject) {

		ProgressDialogUtils.dismissDialog(context3);
		if (jsonObject != null) {

			BaseJsonResult res = ECJSon2BeanUtils
					.tojsonBaseJSonResult(StateInfo.class,
							StringUtils.toTrimmedString(jsonObject));
			if (res != null) {
				if (res.getCode() == 1) {
					StateInfo info = (StateInfo) res.getData();
					String state_msg = info.getSignUpState() == 0 ? "立即报名"
							: "报名号：" + info.getRegNo()
									+ "";
					Bundle bundle = new Bundle();
					bundle.putString("title", "社区福利");
					bundle.putString("url",
							gift.getEvent_url());
					bundle.putInt("btnCode", 1);
					bundle.putString("btnName", state_msg);
					bundle.putInt("aid", gift.getId());
					bundle.putString("atitle", gift.getName());
					bundle.putString("shareText", gift.getName()
							+ gift.getDetailAddress()
							+ gift.getEventDatetime()
							+ "http://api.community.example/portal/StaticHtml/"
							+gift.getEvent_url());
					startActivityWithBundle(context3,WebViewActivity.class, bundle);
				} else {
					showToast(res.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Parses the response as a PlayViewInfo list through PlayViewListToken. On code 1 it fills the
	 * slider and sets its item listener. HomeInfoCallback, HomeInfoFallbackCallback and
	 * RefreshCallback all land here. A null res produces no message.
	 */
	protected void onHomeInfoLoaded(JSONObject jsonObject) {
		if (jsonObject != null) {

			BaseJsonResult res = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new PlayViewListToken(this),
							StringUtils.toTrimmedString(jsonObject));
			if (res != null) {
				if (res.getCode() == 1) {
					playViews = (List<PlayViewInfo>) res.getData();
					PlayViewBinder.fillPlayView(context3,
							playViews, slidingPlayView);
					slidingPlayView
							.setOnItemClickListener(new PlayItemClickListener(this));
				} else {
					showToast(res.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Reads "return"; when it is 1, it parses "data" as the unread count. A count of 0 passes
	 * notice_01 for the message button, and any other count passes notice_n. Other return values
	 * leave the icon unchanged, and a missing field is caught as JSONException and only printed.
	 */
	protected void onNewMessageLoaded(JSONObject jsonObject) {
		if (jsonObject != null) {
			int rt;
			try {
				rt = jsonObject.getInt("return");
				if (rt == 1) {
					int count = Integer.valueOf(jsonObject.getString("data"));
					if (count == 0) {
						viewFinder.a(R.id.message).c(R.drawable.notice_01);
					} else {
						viewFinder.a(R.id.message)
						.c(R.drawable.notice_n);
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Shows the first live tip, if there is one. Only on success does it chain loadWelfare, so a
	 * failed live load leaves welfare unloaded.
	 */
	protected void onLiveLoaded(JSONObject jsonObject) {

		ProgressDialogUtils.dismissDialog(context3);
		if (jsonObject != null) {

			BaseJsonResult res = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new LiveTipListToken(this),
							StringUtils.toTrimmedString(jsonObject));
			if (res != null) {
				if (res.getCode() == 1) {
					List<LiveTipInfo> liveTips = (List<LiveTipInfo>) res
							.getData();
					if (liveTips != null && liveTips.size() != 0) {
						LiveTipInfo liveTipInfo = liveTips.get(0);
						// b3 is the fallback image when the tip logo cannot be loaded.
						ImageOptions bLoader = new ImageOptions();
						bLoader.fallback = R.drawable.b3;
						viewFinder.a(R.id.tips_image)
						.a(buildOsoonsUrl(liveTipInfo
								.getLogo()),bLoader);
						viewFinder.a(R.id.tips_title)
								.a(liveTipInfo.getTitle());
						viewFinder.a(R.id.tips_meta)
								.a(liveTipInfo.getSummary());
						// onClick's btn_tips case reads a LiveTipInfo back from this button's tag.
						viewFinder.a(R.id.btn_tips).a(
								liveTipInfo).a(this);
					}
					// 加载活动
					loadWelfare();
				} else {
					showToast(res.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Stores the list in gifts and shows the first entry's image, with b4 as fallback, and its
	 * name on the welfare button. Unlike onLiveLoaded, a code other than 1 shows no toast. The
	 * dismissal here ends the dialog opened by loadLives or by onResume's refresh.
	 */
	protected void onWelfareLoaded(JSONObject jsonObject) {

		ProgressDialogUtils.dismissDialog(context3);
		if (jsonObject != null) {

			BaseJsonResult res = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new GiftListToken(this),
							StringUtils.toTrimmedString(jsonObject));
			if (res != null) {
				if (res.getCode() == 1) {
					gifts = (List<GiftInfo>) res.getData();
					if (gifts != null && gifts.size() != 0) {
						GiftInfo giftInfo = gifts.get(0);
						ImageOptions bLoader = new ImageOptions();
						bLoader.fallback = R.drawable.b4;
						viewFinder.a(
								R.id.btn_welfare).a(
									"http://api.community.example/portal/"
											+ giftInfo.getEvent_img(),bLoader)
								.a(this);
						viewFinder.a(R.id.welfare_title)
								.a(giftInfo.getName());
					}
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Handles only the MessageActivity result that navigate started with code 100. An extra "code"
	 * of 0 selects notice_01 and anything else selects notice_n, matching onNewMessageLoaded. A
	 * cancelled result leaves the icon as it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			Bundle d = data.getExtras();
			if (d.getInt("code") == 0) {
				viewFinder.a(R.id.message).c(R.drawable.notice_01);
			} else {
				viewFinder.a(R.id.message).c(R.drawable.notice_n);

			}

		}

	}

	@Override
	public void onClick(View v) {
		UserInfo userInfo;

		switch (v.getId()) {
		// Entries routed through navigate require login. The tips, welfare and btn_mine2 cases do
		// not check it here.
		case R.id.search_box:
			navigate(SearchActivity.class, 0);
			break;
		case R.id.label_community:
			navigate(PropertyActivity.class, 0);
			break;
		case R.id.message:
			navigate(MessageActivity.class, 100);
			break;
		case R.id.btn_door:
			showDoorPopup();
			break;
		// Each slot's tag is the device index set in showDoorPopup, so the tag picks the same
		// device the slot displays.
		case R.id.img1:
		case R.id.img2:
		case R.id.img3:
			ProgressDialogUtils.showDialog(context3, "开门中,请稍后...", false);
			userInfo = app.getUserInfo();

			userInfo.getId();
			Device device = userInfo.getDevices().get(
					(Integer) v.getTag());
			byte packet[] = null;
			try {
				// The packet combines the user id, the password saved in preferences, the chosen
				// device and the power-on command. If building throws, packet stays null and
				// nothing is sent.
				String account = (String) SharedPrefsUtils.getPref(this.getActivity(), "zhsquserName", "");
				String pwd = (String) SharedPrefsUtils.getPref(this.getActivity(), "zhsqpassword", "");
				packet = ControlPacketBuilder.buildControlPacket(userInfo.getId(), pwd,
						device, ControlCommand.ControlPowerOn, 4);
			} catch (Exception e) {
			}
			if (packet != null) {
				// With a live connection the packet is sent at once. Otherwise the connection is
				// closed and reopened once, and the send is retried only if that connect succeeds.
				if (SocketManager.getInstance().isConnected()) {
					SocketManager.getInstance().send(packet);
					messageReceiver.scheduleTimeout(7,
							100);
				} else {
					SocketManager.getInstance().closeConnection();
					SocketManager.getInstance().connect(
							"api.community.example", 4123);
					if (SocketManager.getInstance().isConnected()) {
						SocketManager.getInstance().send(packet);
						messageReceiver.scheduleTimeout(
								7, 100);
					} else {
						// 开门失败
						showToast("网络连接失败，请联系系统管理员");
						ProgressDialogUtils.dismissDialog(context3);
						doorPopup.dismiss();
					}
				}

			}

			break;
		case R.id.btn_tips:
			LiveTipInfo info = (LiveTipInfo) v.getTag();
			Bundle bundle = new Bundle();
			bundle.putSerializable("info", info);
			startActivityWithBundle(context3, LifeTipsActivity.class, bundle);
			break;
		case R.id.btn_welfare:
			// Tapping before the welfare list has loaded, or when the list came back empty, only
			// shows a toast.
			if (gifts == null || gifts.isEmpty()) {
				showToast("没有福利信息");
			} else {
				GiftInfo gift = gifts.get(0);
				Bundle bundle2 = new Bundle();
				// Logged-in users first fetch their sign-up state for gift 0; SignStateCallback
				// carries the gift so onSignStateLoaded can build the page. Logged-out users go
				// straight to the page with btnCode 0.
				if (isLoggedIn()) {
					ProgressDialogUtils.showDialog(context3, "正在跳转，请稍后...", true);
					Map<String, Object> headers = new HashMap<String, Object>();
					String url = buildInterfaceUrl("event/toSignState", headers);
					headers.put("eventRegInfo.userId", app.getUserInfo().getId());
					headers.put("eventRegInfo.t_event_info_id", gift.getId());
					viewFinder.a(url, headers, JSONObject.class, new SignStateCallback(this, gift));
				} else {
					bundle2.putString("title", "社区福利");
					bundle2.putString("url", gift.getEvent_url());
					bundle2.putInt("btnCode", 0);
					startActivityWithBundle(context3, WebViewActivity.class, bundle2);
				}

			}

			break;
		case R.id.think:
			navigate(ThinkingActivity.class, 0);
			break;
		case R.id.aunt:
			navigate(AuntActivity.class, 0);
			break;
		case R.id.post:
			navigate(PostHouseActivity.class, 0);
			break;
		case R.id.btn_mine2:
			Intent intent = new Intent(context3, MyGiftActivity.class);
			// gifts may still be null here, and it is passed as it is.
			intent.putExtra("list", (Serializable) gifts);
			intent.putExtra("title", "社区福利");
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// context3 and the receiver are created here because onCreateView and onResume both use
		// them.
		super.onCreate(savedInstanceState);
		context3 = this.getActivity();
		messageReceiver = new ChatMsgReceiver();
		messageReceiver.setListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.home_fragment, container, false);
		// viewFinder and app must be set before initViews, which uses both and starts the network
		// loads.
		viewFinder = new a_2(root);
		app = (App) context3.getApplicationContext();
		setupTitleBar(viewFinder, "重庆智慧社区", R.drawable.lighttwo,
				R.drawable.notice_n, 0);
		initViews();
		return root;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Balances the registration in onResume, which registers the receiver again on every
		// resume.
		context3.unregisterReceiver(messageReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		// With login state 1 this refreshes the label, shows a dialog and reloads welfare and
		// banners; RefreshCallback also ends in onHomeInfoLoaded. Live tips and the message count
		// are not reloaded here.
		if (app.getLoginState() == 1) {

			viewFinder.a(R.id.label_community).a(
					app.getUserInfo().getdName());

			ProgressDialogUtils.showDialog(context3,
					"重新获取小区信息，请稍候...", true);
			loadWelfare();

			Map<String, Object> headers = new HashMap<String, Object>();
			String url = buildInterfaceUrl("index/wnewsByType", headers);
			headers.put("typeid", 1);
			headers.put("street", app.getUserInfo().getStreetId());
			viewFinder.a(url, headers, JSONObject.class, new RefreshCallback(this));

		}
		// The socket manager gets the current context, and the receiver then listens for the door
		// message action until onPause.
		SocketManager.getInstance().setContext(context3);
		IntentFilter filter;
		filter = new IntentFilter();
		filter.addAction("com.sylavia.cq.door.MESSAGE_RECEIVED");
		context3.registerReceiver(messageReceiver, filter);
	}

}

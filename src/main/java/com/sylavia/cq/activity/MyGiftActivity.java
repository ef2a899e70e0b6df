/*
 * Shows the user's gift events as a paged list with pull-to-refresh and load-more, and opens a web
 * page for the event the user taps. The first page either comes in the launching intent as the
 * "list" extra or, in user mode, is fetched from the server. loadGifts sends each page request
 * with the current page number, and onGiftsLoaded appends the parsed page to the adapter and
 * advances page. With a session, a tap first asks the server for the user's sign-up state, and
 * onSignStateLoaded then builds the web view extras from selectedGift.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.GiftAdapter;
import com.sylavia.cq.model.GiftInfo;
import com.sylavia.cq.model.StateInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.listPull.XListView;
import com.sylavia.cq.view.listPull.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @ClassName: MyGiftActivity.java
 * @Description: 我的礼物
 *
 */
public class MyGiftActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, XListViewListener {
	private ViewFinder finder;
	private App app;
	XListView listView;
	private List<GiftInfo> gifts;
	/**
	 * Set on each tap in onItemClick and read again in onSignStateLoaded after the server answers.
	 */
	private GiftInfo selectedGift;
	private GiftAdapter adapter;
	/**
	 * Next page to request. It starts at 1 and goes up by one after each page is added, so
	 * load-more asks for the page after the last one shown.
	 */
	private int page = 1;
	/**
	 * Taken from the "isUser" intent extra, which defaults to false. It chooses both where the
	 * first page comes from and which endpoint loadGifts calls.
	 */
	private boolean isUserMode = false;

	private void initViews() {
		finder = getViewFinder();
		app = (App) getApplication();
		// Must be read before initGifts, which branches on it.
		isUserMode = getIntent().getBooleanExtra("isUser", false);
		initGifts();
		String title = getIntent().getStringExtra("title");
		// Falls back to a fixed title when the launching intent carries none.
		if (title == null)
			title = "标题为空";
		bindRecord(finder, title, R.drawable.xml_view_record_first, 0, 0);
		finder.find(R.id.recordGoback).clicked((OnClickListener) this);

		listView = (XListView) finder.find(R.id.giftList).getView();
		listView.setPullLoadEnable(true);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);

		TextView empty = finder.find(R.id.text).getTextView();
		empty.setText("福利即将送到…");
		listView.setEmptyView(empty);

		finder.select(listView).itemClicked((OnItemClickListener) this);
	}

	private void initGifts() {
		gifts = new ArrayList<GiftInfo>();
		// Outside user mode the passed list counts as page 1, so page becomes 2 and the first
		// load-more requests page 2.
		if (!isUserMode) {
			@SuppressWarnings("unchecked")
			List<GiftInfo> passIn = (List<GiftInfo>) getIntent()
					.getSerializableExtra("list");
			gifts = passIn;
			page++;
		} else {
			// In user mode the list starts empty and page 1 is fetched from the server.
			loadGifts();
		}
		adapter = new GiftAdapter(this);
		adapter.setItems(gifts);
	}

	private void loadGifts() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The welfare endpoint is the default. It is replaced only when there is a session and the
		// screen is in user mode.
		String api = buildApiUrl("event/welfare", params);
		if (hasAppSession()) {
			if (isUserMode) {
				api = buildApiUrl("people/eventinfolist", params);
				params.put("eventRegInfo.userId", app.getUserInfo().getId());
			} else {
				params.put("eventInfo.t_community_id", app.getUserInfo()
						.getCommunityId());
			}
			params.put("page", page);
			finder.request(api, params, JSONObject.class, new MyGiftLoadCallback(
					this));
		} else {
			// without a session the welfare list of community 0 is requested
			params.put("eventInfo.t_community_id", 0);
			params.put("page", page);
			finder.request(api, params, JSONObject.class, new MyGiftReloadCallback(
					this));
		}
	}

	@Override
	public void onRefresh() {
		// Refresh drops every shown item, attaches a fresh adapter and resets page to 1, so
		// loadGifts fetches the first page again.
		gifts = new ArrayList<GiftInfo>();
		adapter = new GiftAdapter(this);
		adapter.setItems(gifts);
		listView.setAdapter(adapter);
		page = 1;
		loadGifts();
	}

	@SuppressWarnings("unchecked")
	protected void onGiftsLoaded(JSONObject result) {
		if (result != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new GiftListType(this),
							StringUtils.toTrimmedString(result));
			if (jsonResult != null) {
				// Code 1 means success and any other code shows the server's message. A result
				// that fails to parse is ignored without a message.
				if (jsonResult.getCode() == 1) {
					gifts = (List<GiftInfo>) jsonResult.getData();
					// addItems appends, so pages build up in the adapter, while gifts keeps only
					// the latest page.
					adapter.addItems(gifts);
					page++;
				} else {
					showToast(jsonResult.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onLoadMore() {
		loadGifts();
	}

	@Override
	public void onClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (hasAppSession()) {
			selectedGift = (GiftInfo) parent.getItemAtPosition(pos);
			// An event state of 2 blocks the tap with a toast.
			if (selectedGift.getEventStateValue() == 2) {
				showToast("活动已结束！");
			} else {
				ProgressDialogUtils.showDialog(this, "正在跳转，请稍后...", true);
				Map<String, Object> params = new HashMap<String, Object>();
				String api = buildApiUrl("event/toSignState", params);
				params.put("eventRegInfo.userId", app.getUserInfo().getId());
				params.put("eventRegInfo.t_event_info_id",
						selectedGift.getId());
				finder.request(api, params, JSONObject.class,
						new MyGiftDetailCallback(this));
			}
		} else {
			// Without a session no sign-up request is made, and the event page opens directly with
			// btnCode 0.
			selectedGift = (GiftInfo) parent.getItemAtPosition(pos);
			Bundle extras = new Bundle();
			extras.putString("title", "社区福利");
			extras.putString("url", selectedGift.getEvent_url());
			extras.putInt("btnCode", 0);
			launch(this, WebViewActivity.class, extras);
		}
	}

	protected void onSignStateLoaded(JSONObject result) {
		// Closes the progress dialog that onItemClick opened, before any check, so every outcome
		// hides it.
		ProgressDialogUtils.dismissDialog(this);
		if (result != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(
					StateInfo.class, StringUtils.toTrimmedString(result));
			if (jsonResult != null) {
				if (jsonResult.getCode() == 1) {
					StateInfo body = (StateInfo) jsonResult.getData();
					// Sign-up state 0 gives the sign-up label. Any other state shows the
					// registration number: regNo 12 gives "报名号：12".
					String btnName = body.getSignUpState() == 0 ? "立即报名"
							: "报名号：" + body.getRegNo();
					Bundle extras = new Bundle();
					extras.putString("title", "社区福利");
					extras.putString("url", selectedGift.getEvent_url());
					extras.putInt("btnCode", 1);
					extras.putString("btnName", btnName);
					extras.putInt("aid", selectedGift.getId());
					extras.putString("atitle", selectedGift.getName());
					launch(this, WebViewActivity.class, extras);
				} else {
					showToast(jsonResult.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}
}

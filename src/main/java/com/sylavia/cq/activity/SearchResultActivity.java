/*
 * Runs a keyword search of one content category and shows the results in a pull-to-refresh list
 * that loads further pages. The intent extras "code" and "str" set the category (0 to 3) and the
 * keyword, and the category chooses which adapter fills the list. loadData sends the current page,
 * and onListResult appends the parsed page and advances the page counter. Tapping a result opens
 * WebViewActivity. A gift result first asks the server for the user's sign-up state, and
 * onSignStateResult opens the page when that reply comes back.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.GiftAdapter;
import com.sylavia.cq.adapter.GovernmentAdapter;
import com.sylavia.cq.adapter.NearByAdapter;
import com.sylavia.cq.adapter.NewsAdapter;
import com.sylavia.cq.model.GiftInfo;
import com.sylavia.cq.model.GoverInfo;
import com.sylavia.cq.model.NearByInfo;
import com.sylavia.cq.model.NewsInfo;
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
 * 搜索结果界面
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		XListViewListener {
	private ViewFinder viewFinder;
	private App app;

	/**
	 * Category from the "code" extra: 0 news, 1 services, 2 leisure, 3 gifts; it selects the
	 * adapter, the parse token and the tap behaviour.
	 */
	private int type;
	private String keyword;

	/**
	 * Next page to request; starts at 1, grows by one only after a page parses with code 1, and is
	 * set back to 1 on refresh.
	 */
	private int page = 1;

	XListView listView;

	/**
	 * Holds the list given to the new adapter, and after each successful load, the page just
	 * received.
	 */
	private List items;

	private NewsAdapter newsAdapter;
	private GovernmentAdapter governmentAdapter;
	private NearByAdapter nearByAdapter;
	private GiftAdapter giftAdapter;

	/**
	 * Expects onCreate to have set the layout, since every view lookup here reads it.
	 */
	private void initViews() {
		viewFinder = getViewFinder();
		app = (App) getApplication();

		type = (Integer) getExtra("code");
		keyword = (String) getExtra("str");

		bindRecord(viewFinder, "搜索结果", R.drawable.ic_back, 0, 0);
		viewFinder.$(R.id.btn_left).clicked(this);

		TextView emptyView = viewFinder.$(R.id.empty_tip_tv).getTextView();
		emptyView.setText("很遗憾，没有搜索到结果！");
		emptyView.setOnClickListener(this);

		listView = (XListView) viewFinder.$(R.id.listv).getView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setEmptyView(emptyView);

		// A type outside 0 to 3 leaves every adapter null, so the list gets no adapter.
		switch (type) {
		case 0: // 新闻
			items = new ArrayList();
			newsAdapter = new NewsAdapter(this, 0);
			newsAdapter.setItems(items);
			listView.setAdapter(newsAdapter);
			break;
		case 1: // 办事
			items = new ArrayList();
			governmentAdapter = new GovernmentAdapter(this);
			governmentAdapter.setItems(items);
			listView.setAdapter(governmentAdapter);
			break;
		case 2: // 休闲
			items = new ArrayList();
			nearByAdapter = new NearByAdapter(this);
			nearByAdapter.setItems(items);
			listView.setAdapter(nearByAdapter);
			break;
		case 3:
			items = new ArrayList();
			giftAdapter = new GiftAdapter(this);
			giftAdapter.setItems(items);
			listView.setAdapter(giftAdapter);
			break;
		default:
			break;
		}

		// The dialog opened here is closed by onListResult when the first reply arrives.
		ProgressDialogUtils.showDialog(this, "正在搜索信息，请稍后...", true);

		loadData();
	}

	/**
	 * Sends type, keyword and page in the same map instance that was given to buildApiUrl, with
	 * the callback passing the reply on to this activity.
	 */
	private void loadData() {
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("search/homeByType", params);

		params.put("type", type);
		params.put("title", keyword);
		params.put("page", page);

		viewFinder.ajax(url, params, JSONObject.class, new SearchResultCallback(this));
	}

	@Override
	public void onRefresh() {
		switch (type) {
		case 0: // 新闻
			items = new ArrayList();
			newsAdapter = new NewsAdapter(this, 0);
			newsAdapter.setItems(items);
			listView.setAdapter(newsAdapter);
			break;
		case 1: // 办事
			items = new ArrayList();
			governmentAdapter = new GovernmentAdapter(this);
			governmentAdapter.setItems(items);
			listView.setAdapter(governmentAdapter);
			break;
		case 2: // 休闲
			items = new ArrayList();
			nearByAdapter = new NearByAdapter(this);
			nearByAdapter.setItems(items);
			listView.setAdapter(nearByAdapter);
			break;
		case 3:
			items = new ArrayList();
			giftAdapter = new GiftAdapter(this);
			giftAdapter.setItems(items);
			listView.setAdapter(giftAdapter);
		default:
			break;

		}
		page = 1;
		loadData();
	}

	/**
	 * Receives the sign-up state for the gift that was tapped. On code 1 it opens the gift page
	 * with a sign-up button, or the registration number once signed up (btnCode 1). Any other
	 * code shows the server's message, and a null
	 * response shows a connection error. If the response cannot be parsed into a result, nothing
	 * is shown.
	 */
	protected void onSignStateResult(GiftInfo giftInfo, JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		Bundle bundle = null;
		if (json != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils.tojsonBaseJSonResult(StateInfo.class,
					StringUtils.toTrimmedString(json));
			if (jsonResult != null) {
				if (jsonResult.getCode() == 1) {
					StateInfo stateInfo = (StateInfo) jsonResult.getData();

					Integer signUpState = stateInfo.getSignUpState();

					String btnName = "立即报名";
					if (signUpState != 0) {
						String regNo = stateInfo.getRegNo();
						btnName = "报名号：" + regNo;
					}

					bundle = new Bundle();
					bundle.putString("title", "社区福利");
					bundle.putString("url", giftInfo.getEvent_url());

					bundle.putInt("btnCode", 1);
					bundle.putString("btnName", btnName);

					bundle.putInt("aid", giftInfo.getId());
					bundle.putString("atitle", giftInfo.getName());
					bundle.putString(
							"shareText",
							giftInfo.getName() + giftInfo.getDetailAddress() + giftInfo.getEventDatetime()
									+ "http://api.community.example/app/StaticHtml/" + giftInfo.getEvent_url());

					launch(this, WebViewActivity.class, bundle);

				} else {
					showToast(jsonResult.getInfo());
					return;
				}
			}

		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	/**
	 * Parses the reply with the token for the current type, then appends on code 1. For example,
	 * with page at 2, a code-1 reply adds its items and sets page to 3. A null parse shows a
	 * connection error, and any other code shows the server's info; in both cases page stays put,
	 * so the next pull asks for the same page again.
	 */
	protected void onListResult(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult jsonResult;

			switch (type) {
			case 0: // 新闻
				jsonResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new NewsListTypeToken(this),
						StringUtils.toTrimmedString(json));
				if (jsonResult == null) {
					showToast("连接服务器失败，请重试");
				} else if (jsonResult.getCode() == 1) {
					items = (List) jsonResult.getData();
					newsAdapter.addItems(items);
					page += 1;
				} else {
					showToast(jsonResult.getInfo());
				}
				break;
			case 1: // 办事
				jsonResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new GoverListTypeToken(this),
						StringUtils.toTrimmedString(json));
				if (jsonResult == null) {
					showToast("连接服务器失败，请重试");
				} else if (jsonResult.getCode() == 1) {
					items = (List) jsonResult.getData();
					governmentAdapter.addItems(items);
					page += 1;
				} else {
					showToast(jsonResult.getInfo());
				}
				break;
			case 2: // 休闲
				jsonResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new NearByListTypeToken(this),
						StringUtils.toTrimmedString(json));
				if (jsonResult == null) {
					showToast("连接服务器失败，请重试");
				} else if (jsonResult.getCode() == 1) {
					items = (List) jsonResult.getData();
					nearByAdapter.addItems(items);
					page += 1;
				} else {
					showToast(jsonResult.getInfo());
				}
				break;
			case 3: // 社区福利
				jsonResult = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new GiftListTypeToken(this),
						StringUtils.toTrimmedString(json));
				if (jsonResult == null) {
					showToast("连接服务器失败，请重试");
				} else if (jsonResult.getCode() == 1) {
					items = (List) jsonResult.getData();
					giftAdapter.addItems(items);
					page += 1;
				} else {
					showToast(jsonResult.getInfo());
				}
				break;
			default:
				break;
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onLoadMore() {
		loadData();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_result);
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		switch (type) {
		case 0:
			NewsInfo ni = (NewsInfo) parent.getItemAtPosition(position);
			bundle.putString("title", "新闻详情");
			bundle.putString("url", ni.getNews_url());

			bundle.putInt("btnCode", 3);
			bundle.putString("shareText", ni.getTitle() + ni.getSummary() + ni.getNews_url());
			bundle.putString("imgUrl", "http://api.community.example/app/" + ni.getLogo());

			launch(this, WebViewActivity.class, bundle);
			break;
		case 1:
			GoverInfo gi = (GoverInfo) parent.getItemAtPosition(position);

			bundle.putString("title", gi.getName());
			bundle.putString("url", gi.getBookitem_url());

			bundle.putInt("btnCode", 2);
			bundle.putString("btnName", "预约");

			bundle.putInt("id", gi.getId());

			launch(this, WebViewActivity.class, bundle);
			break;
		case 2:
			NearByInfo nbi = (NearByInfo) parent.getItemAtPosition(position);

			bundle.putString("title", nbi.gethName());
			bundle.putString("url", nbi.getUrl());

			bundle.putInt("btnCode", 3);

			bundle.putString("shareText", nbi.gethName() + nbi.getDescription() + nbi.getUrl());
			bundle.putString("imgUrl", "http://api.community.example/app/" + nbi.gethPhoto());

			launch(this, WebViewActivity.class, bundle);
			break;
		case 3:
			final GiftInfo itemAtPosition = (GiftInfo) parent.getItemAtPosition(position);
			ProgressDialogUtils.showDialog(this, "正在跳转，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			String url = buildApiUrl("event/toSignState", params);

			// A logged-in user is required because getUserInfo() is dereferenced here.
			params.put("eventRegInfo.userId", app.getUserInfo().getId());
			params.put("eventRegInfo.t_event_info_id", itemAtPosition.getId());

			viewFinder.ajax(url, params, JSONObject.class, new GiftInfoCallback(this, itemAtPosition));
			break;
		default:
			break;
		}

	}
}

/*
 * Shows a paged news list split over four tabs and opens a tapped article in WebViewActivity.
 * newsType holds the selected tab and page holds the next page to fetch. Tab clicks restyle the
 * four buttons and call resetAndLoad, which, like onRefresh, replaces the adapter and restarts at
 * page 1. loadNews picks one of two endpoints from the tab, and handleResponse appends each
 * successful page to the adapter and advances page. onLoadMore requests the current page with the
 * same tab-to-type rule used by the other loads.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.NewsAdapter;
import com.sylavia.cq.model.NewsInfo;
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

public class NewsListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	private a_2 viewHelper;
	XListView listView;
	private List<NewsInfo> newsList;
	NewsAdapter adapter;
	/**
	 * Selected tab, 0 to 3; it is also given to each new NewsAdapter and sent as code to
	 * WebViewActivity.
	 */
	private int newsType = 0;
	private App app;
	private int page = 1;

	/**
	 * Tab 0 calls the region endpoint, filtered by news.hs_ntid and the user's region id, and any
	 * other tab calls the second endpoint with typeId. Callers pass type 1 for tab 0 and the tab
	 * number otherwise, so tabs 0 and 1 both ask for type 1, but from different endpoints.
	 */
	private void loadNews(int tab, int type) {
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl;
		if (tab == 0) {
			apiUrl = buildApiUrl("government/typeNewsByRegion", params);
			params.put("news.hs_ntid", type);
			params.put("news.region_id", app.getUserInfo().getRegionId());
		} else {
			apiUrl = buildApiUrl("government/typeNewsByHL", params);
			params.put("typeId", type);
		}
		params.put("page", page);

		viewHelper.a(apiUrl, params, JSONObject.class,
				new NewsListCallback(this));
	}

	/**
	 * enumValue 0 marks the selected tab with a bg_round_blue background and font_write text; any
	 * other value gives the unselected look, a font_write background and font_blue text.
	 */
	private void setTabStyle(a_2 view, int enumValue) {
		if (enumValue == 0) {
			view.e().setBackgroundColor(
					getResources().getColor(R.color.bg_round_blue));
			view.e().setTextColor(
					getResources().getColor(R.color.font_write));
		} else {
			view.e().setBackgroundColor(
					getResources().getColor(R.color.font_write));
			view.e().setTextColor(
					getResources().getColor(R.color.font_blue));
		}
	}

	private void initViews() {
		viewHelper = getViewFinder();
		app = (App) getApplication();
		bindRecord(viewHelper, "新闻中心", R.drawable.header_back, 0, 0);

		viewHelper.a(R.id.rl_header_back).a((View.OnClickListener) this);
		viewHelper.a(R.id.btn_tab_news_1).a((View.OnClickListener) this);
		viewHelper.a(R.id.btn_tab_news_2).a((View.OnClickListener) this);
		viewHelper.a(R.id.btn_tab_news_0).a((View.OnClickListener) this);
		viewHelper.a(R.id.btn_tab_news_3).a((View.OnClickListener) this);
		app = (App) getApplicationContext();
		listView = (XListView) viewHelper.a(R.id.lv_news_list)
				.b();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		newsList = new ArrayList<NewsInfo>();
		// Because the adapter takes the tab when it is built, tab changes and refreshes build a
		// new adapter rather than reusing this one.
		adapter = new NewsAdapter(this, newsType);
		adapter.setItems(newsList);
		listView.setAdapter(adapter);

		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		// Same result as the rule in the later calls for tab 0: type 1 on the region endpoint.
		loadNews(newsType, 1);
	}

	/**
	 * Differs from onRefresh only in showing the progress dialog, which handleResponse closes.
	 */
	private void resetAndLoad() {
		newsList = new ArrayList<NewsInfo>();
		adapter = new NewsAdapter(this, newsType);
		adapter.setItems(newsList);
		listView.setAdapter(adapter);
		page = 1;
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		// With tab 2 selected this calls loadNews(2, 2); with tab 0 it calls loadNews(0, 1).
		loadNews(newsType, newsType == 0 ? newsType + 1 : newsType);
	}

	@Override
	public void onRefresh() {
		newsList = new ArrayList<NewsInfo>();
		adapter = new NewsAdapter(this, newsType);
		adapter.setItems(newsList);
		listView.setAdapter(adapter);
		page = 1;

		loadNews(newsType, newsType == 0 ? newsType + 1 : newsType);
	}

	protected void handleResponse(JSONObject rsp) {
		ProgressDialogUtils.dismissDialog(this);
		// A null reply shows the connection toast and a reply that parses to null is dropped
		// silently. Only code 1 appends rows and advances page, so a failed load-more is retried
		// with the same page.
		if (rsp != null) {
			BaseJsonResult result = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new NewsListType(this),
							StringUtils.toTrimmedString(rsp));
			if (result != null) {
				if (result.getCode() == 1) {
					// newsList is reassigned to this page's items, while all loaded rows stay in
					// the adapter.
					newsList = (List<NewsInfo>) result.getData();
					adapter.addItems(newsList);
					page++;
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onLoadMore() {
		// Uses the page left by the last success, for example page 3 after two successful loads on
		// the current tab.
		loadNews(newsType, newsType == 0 ? newsType + 1 : newsType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_header_back:
			finish();
			break;
		case R.id.btn_tab_news_0:
			// newsType must be set before resetAndLoad, which builds both the adapter and the
			// request from it; resetAndLoad also resets page.
			newsType = 0;
			page = 1;
			// The clicked tab gets style 0 and the other three get style 1; the same pattern
			// repeats in each case.
			setTabStyle(viewHelper.a(R.id.btn_tab_news_0),
					0);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_1),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_2),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_3),
					1);
			resetAndLoad();
			break;
		case R.id.btn_tab_news_1:
			newsType = 1;
			page = 1;
			setTabStyle(viewHelper.a(R.id.btn_tab_news_1),
					0);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_2),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_3),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_0),
					1);
			resetAndLoad();
			break;
		case R.id.btn_tab_news_2:
			newsType = 2;
			page = 1;
			setTabStyle(viewHelper.a(R.id.btn_tab_news_1),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_2),
					0);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_3),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_0),
					1);
			resetAndLoad();
			break;
		case R.id.btn_tab_news_3:
			newsType = 3;
			page = 1;
			setTabStyle(viewHelper.a(R.id.btn_tab_news_1),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_2),
					1);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_3),
					0);
			setTabStyle(viewHelper.a(R.id.btn_tab_news_0),
					1);
			resetAndLoad();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);

		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 skips one row ahead of the first adapter item, so position 1 maps to the
		// first news item; the item comes from the adapter's own list, not through parent.
		NewsInfo info = (NewsInfo) adapter.getItems().get(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("title", "新闻详情");
		bundle.putString("url", info.getNews_url());
		bundle.putInt("btnCode", 3);
		bundle.putInt("code", newsType);
		// The share text joins title, summary and URL with no separator.
		bundle.putString("shareText",
				info.getTitle() + info.getSummary() + info.getNews_url());
		bundle.putString("imgUrl", "http://api.service.example/media/"
				+ info.getLogo());

		launch(this, WebViewActivity.class, bundle);
	}
}

/*
 * Favorites screen with two tabs, news (favorType 1) and shopping (favorType 2), each a paged
 * pull-to-refresh list. initViews wires the header button, both tabs and the list, then loads page
 * 1 of type 1. MyCollectCallback passes replies to handleCollects, which appends the page.
 * Switching tabs restyles both tabs, resets paging with a new adapter and reloads. Tapping an item
 * opens WebViewActivity with a bundle whose button settings depend on the active tab.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.CollectAdapter;
import com.sylavia.cq.model.CollectInfo;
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

public class MyCollectActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private a_2 views;
	private App app;
	private CollectAdapter adapter;
	private List<CollectInfo> collects;
	XListView listView;
	/**
	 * 1 for the news tab and 2 for the shopping tab; sent as favorites.favor_type and checked
	 * again when an item is opened.
	 */
	private int favorType = 1;
	private int page = 1;

	// State 0 marks the selected tab, any other value an unselected one.
	private void setTabState(AQuery v, int i) {
		// Only the background and text colours change; the caller passes a query already pointed
		// at the tab's id.
		if (i == 0) {
			v.getTextView().setBackgroundColor(
					getResources().getColor(R.color.listActiveColor));
			v.getTextView().setTextColor(getResources().getColor(R.color.MyWhite));
		} else {
			v.getTextView().setBackgroundColor(
					getResources().getColor(R.color.MyWhite));
			v.getTextView().setTextColor(getResources().getColor(R.color.white));
		}
	}

	private void initViews() {
		this.views = getViewFinder();
		this.app = ((App) getApplication());
		bindRecord(this.views, "我的收藏", R.drawable.left_black, 0, 0);
		this.views.id(R.id.ibSearch).clicked(this);
		this.views.id(R.id.tvFavorNews).clicked(this);
		this.views.id(R.id.tvFavorIshopping).clicked(this);
		TextView emptyText = this.views.id(R.id.green_ph).getTextView();
		emptyText.setText("还没有收藏哦！");
		emptyText.setOnClickListener(this);
		this.listView = (XListView) this.views.id(R.id.lvFavorList).getView();
		this.listView.setPullLoadEnable(true);
		this.listView.setXListViewListener(this);
		this.listView.setOnItemClickListener(this);
		this.listView.setEmptyView(emptyText);
		this.collects = new ArrayList();
		this.adapter = new CollectAdapter(this);
		this.adapter.setItems(this.collects);
		this.listView.setAdapter(this.adapter);
		ProgressDialogUtils.showDialog(this, "正在获取收藏信息，请稍后...", true);
		loadCollects();
	}

	private void loadCollects() {
		Map params = new HashMap();
		String url = buildApiUrl("people/myFavorites", params);
		params.put("favorites.userId", this.app.getUserInfo().getId());
		params.put("favorites.favor_type", Integer.valueOf(this.favorType));
		// The page number is sent together with the type, and a tab switch resets it to 1, so
		// pages of the two tabs are never mixed.
		params.put("page", Integer.valueOf(this.page));
		this.views.ajax(url, params, JSONObject.class,
				new MyCollectCallback(this));
	}

	public void onRefresh() {
		this.collects = new ArrayList();
		this.adapter = new CollectAdapter(this);
		this.adapter.setItems(this.collects);
		this.listView.setAdapter(this.adapter);
		this.page = 1;
		loadCollects();
	}

	protected void handleCollects(JSONObject paramJSONObject) {
		ProgressDialogUtils.dismissDialog(this);
		if (paramJSONObject == null) {
			showToast("连接服务器失败，请重试");
			return;
		}
		BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(
				new CollectListType(this), StringUtils
						.toTrimmedString(paramJSONObject));
		// Any code other than 1 shows the server's info text and leaves page unchanged, so the
		// next load-more asks for the same page again.
		if (result.getCode() != 1) {
			showToast(result.getInfo());
			return;
		}
		this.collects = ((List) result.getData());
		this.adapter.addItems(this.collects);
		this.page += 1;
	}

	public void onLoadMore() {
		loadCollects();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibSearch:
			finish();
			break;
		case R.id.tvFavorNews:
			// Tapping the tab that is already active does nothing, so the list is not reloaded.
			if (1 != this.favorType) {
				// 0 marks this tab as selected and 1 the other as unselected.
				setTabState(this.views.id(R.id.tvFavorNews), 0);
				setTabState(
						this.views.id(R.id.tvFavorIshopping), 1);
				this.page = 1;
				this.favorType = 1;
				// The new list and adapter drop the other tab's items before the request.
				this.collects = new ArrayList();
				this.adapter = new CollectAdapter(this);
				this.adapter.setItems(this.collects);
				this.listView.setAdapter(this.adapter);
				this.page = 1;
				loadCollects();
			}
			break;
		case R.id.tvFavorIshopping:
			if (2 != this.favorType) {
				setTabState(this.views.id(R.id.tvFavorNews), 1);
				setTabState(
						this.views.id(R.id.tvFavorIshopping), 0);
				this.page = 1;
				this.favorType = 2;
				this.collects = new ArrayList();
				this.adapter = new CollectAdapter(this);
				this.adapter.setItems(this.collects);
				this.listView.setAdapter(this.adapter);
				this.page = 1;
				loadCollects();
			}
			break;
		default:
			break;
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favor);
		initViews();
	}

	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// The item is looked up through the list view, not through the collects field, which holds
		// only the latest page.
		CollectInfo item = (CollectInfo) adapterView.getItemAtPosition(position);
		Bundle data = new Bundle();
		data.putString("title", item.getTitle());
		data.putString("url", item.getFav_url());
		switch (this.favorType) {
		case 1:
			// News favorites get button code 2, a named button and the item id.
			data.putInt("btnCode", 2);
			data.putString("btnName", "预约");
			data.putInt("id", item.getId());
			break;
		case 2:
			data.putInt("btnCode", 3);
			// The share text is the title followed directly by the url, with no separator; e.g.
			// title T and url U give TU.
			data.putString("shareText",
					item.getTitle() + item.getFav_url());
			data.putInt("id", item.getId());
		}

		// For a favorType other than 1 or 2 the bundle carries only the title and url.
		launch(this, WebViewActivity.class, data);
	}
}

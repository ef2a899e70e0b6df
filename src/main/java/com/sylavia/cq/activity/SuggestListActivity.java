/*
 * Lists the current user's complaints and suggestions page by page from advice/myPush, using a
 * pull-to-refresh XListView that can also load more. page holds the next page to ask for, and
 * every request goes out with a SuggestListCallback that lands in onListResponse. A successful
 * page is appended to the adapter and advances the counter. A refresh swaps in a fresh list and
 * adapter and starts again at page 1. Tapping a row opens SuggestActivity for that item.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.SuggestAdapter;
import com.sylavia.cq.model.SuggestInfo;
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
 * 投诉/建议列表页面
 */
@SuppressWarnings("unused")
public class SuggestListActivity extends BaseActivity implements 
	OnClickListener,OnItemClickListener,XListViewListener {
	
	private App app;
	private com.a.a_2 viewFinder7;
	private SuggestAdapter adapter;
	XListView listView;
	private List<SuggestInfo> suggestList;
	/**
	 * The next page to request: it starts at 1 and moves forward only after a successful page, so
	 * after the first load a load-more asks for page 2.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews();
	}
	/**
	 * 初始化页面组件
	 */
	private void initViews(){
		viewFinder7 = getViewFinder();
		app = (App) getApplication();
		bindRecord(viewFinder7, "我的提交",R.drawable.bg_header, R.drawable.sug_list, 0);
		viewFinder7.a(R.id.titleBackBtn).a((OnClickListener) this);// 返回按钮
		viewFinder7.a(R.id.titleBtn).a((OnClickListener) this);// 我要提交按钮
		listView = (XListView) viewFinder7.a(R.id.layout_liust).b();
		listView.setPullLoadEnable(true);// 设置XListView支持加载更多
		listView.setXListViewListener(this);// 添加刷新事件回调
		listView.setOnItemClickListener(this);// 配置列表点击事件
		suggestList = new ArrayList<SuggestInfo>();// 初始化投诉建议列表
		adapter = new SuggestAdapter(this);// 配置投诉建议列表适配器
		adapter.setItems(suggestList);// 绑定适配器数据
		listView.setAdapter(adapter);// 将适配器应用到列表组件
		// The progress dialog appears only for this first load, yet onListResponse dismisses it
		// after every response, including refreshes and load-mores.
		ProgressDialogUtils.showDialog(this,"正在获取建议信息，请稍后...", true);
		loadSuggestPage();// 加载投诉建议列表
	}
	
	/**
	 * 加载投诉/建议列表
	 */
	@SuppressWarnings("unchecked")
	private void loadSuggestPage(){
		Map<String,Object> params = new HashMap<String,Object>();
		final String apiPath = "advice/myPush";// 请求路径
		final String apiUrl = this.buildApiUrl(apiPath, params);
		params.put("userId", app.getUserInfo().getId());// 用户id
		params.put("page", page);// 页数
		// 向服务器发送网络请求
		viewFinder7.a(apiUrl, params, JSONObject.class, new SuggestListCallback(this));
	}
	
	@Override
	public void onRefresh(){
		// A new list and adapter replace the old ones instead of clearing them, so rows from
		// earlier pages disappear before page 1 is fetched again.
		suggestList = new ArrayList<SuggestInfo>();
		adapter = new SuggestAdapter(this);
		adapter.setItems(suggestList);
		listView.setAdapter(adapter);
		// Reset before the request, because loadSuggestPage sends whatever page currently holds.
		page = 1;
		loadSuggestPage();
	}

	/**
	 * 当服务器返回数据
	 */
	protected void onListResponse(JSONObject json) {
		ProgressDialogUtils.dismissDialog(this);
		if (json != null) {
			BaseJsonResult result = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new SuggestListTypeToken(this),
							StringUtils.toTrimmedString(json));
			if (result.getCode() == 1) {
				// After this assignment suggestList holds only the page just received, while the
				// adapter keeps every page added so far.
				suggestList = (List<SuggestInfo>) result.getData();
				adapter.addItems(suggestList);
				// Not advanced on an error code or a null body, so the next load-more asks for the
				// same page again.
				page++;
			} else {
				showToast(result.getInfo());
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onLoadMore() {
		// Sends the current page value; the increment happens only in onListResponse.
		loadSuggestPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleBackBtn:// 返回按钮
			finish();
			break;
		case R.id.titleBtn:// 我要提交按钮
			launch(SuggestListActivity.this, PostSuggestActivity.class, null);
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is taken from the parent view instead of suggestList, because that field holds
		// only the most recent page.
		SuggestInfo suggest = (SuggestInfo) parent.getItemAtPosition(position);
		launchWithExtra(this, SuggestActivity.class, suggest.getId());
	}
}

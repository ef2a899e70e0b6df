/*
 * Shows the residents' posts for the user's residential district one page at a time from
 * wish/allwish, using the same pattern as the suggestion list: page counts the next page,
 * successful pages are appended and refresh restarts from page 1. An empty-state tip invites the
 * user to post, and tapping it or the title button opens PostingActivity.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.ThinkingAdapter;
import com.sylavia.cq.model.ThinkingInfo;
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
 * 业主心声页面
 */
@SuppressWarnings("unused")
public class ThinkingActivity extends BaseActivity implements 
	OnClickListener,XListViewListener {
	
	private com.a.a_2 viewFinder8;
	private App app;
	private ThinkingAdapter adapter;
	XListView listView;
	private List<ThinkingInfo> thinkingList;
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
		viewFinder8 = getViewFinder();
		bindRecord(viewFinder8, "业主心声",R.drawable.bg_header, R.drawable.sug_list, 0);
		// Gets the App through the application context rather than getApplication; the cast needs
		// the application object to be an App.
		app = (App)getApplicationContext();
		viewFinder8.a(R.id.titleBackBtn).a(this);// 返回按钮
		viewFinder8.a(R.id.titleBtn).a(this);// 我要投诉按钮
		listView = (XListView) viewFinder8.a(R.id.layout_liust).b();
		listView.setPullLoadEnable(true);// 设置XListView支持加载更多
		listView.setXListViewListener(this);// 添加刷新事件回调
		// 配置暂无数据的提醒
		TextView emptyView = viewFinder8.a(R.id.listTip).e();
		emptyView.setText("您赶紧来发一条呗！");
		emptyView.setOnClickListener(this);
		// The list shows the tip while its adapter has no rows, and the tip's click handler leads
		// to the posting screen.
		listView.setEmptyView(emptyView);
		thinkingList = new ArrayList<ThinkingInfo>();// 初始化业主心声列表
		adapter = new ThinkingAdapter(this);// 配置业主心声列表适配器
		adapter.setItems(thinkingList);// 绑定适配器数据
		listView.setAdapter(adapter);// 将适配器应用到列表组件
		ProgressDialogUtils.showDialog(this,"正在获取心声，请稍后...", true);
		loadThinkingPage();// 加载业主心声列表
	}

	/**
	 * 获取业主心声列表
	 */
	@SuppressWarnings("unchecked")
	private void loadThinkingPage(){
		// 定义网络请求参数
		Map<String,Object> params = new HashMap<String,Object>();
		final String apiPath = "wish/allwish";// 心声列表获取路径
		final String apiUrl = this.buildApiUrl(apiPath, params);
		// The district id is read from the current user, so a user must already be set on App.
		params.put("districtId", app.getUserInfo().getDistrictId());// 居住区id
		params.put("page", page);// 获取列表页数
		viewFinder8.a(apiUrl, params, JSONObject.class, // 向服务器发送请求
				new ThinkingCallback(ThinkingActivity.this));
	}
	
	@Override
	public void onRefresh(){
		// Fresh list and adapter so that earlier pages are dropped before page 1 is requested
		// again.
		thinkingList = new ArrayList<ThinkingInfo>();
		adapter = new ThinkingAdapter(this);
		adapter.setItems(thinkingList);
		listView.setAdapter(adapter);
		page = 1;
		loadThinkingPage();
	}

	/**
	 * 当服务器返回数据
	 */
	protected void onListResponse(JSONObject json) {
		ProgressDialogUtils.dismissDialog(ThinkingActivity.this);// 消失对话框
		if (json != null) {
			// 得到返回对象
			BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(
					new ThinkingListTypeToken(ThinkingActivity.this), 
					StringUtils.toTrimmedString(json));
			// An unparseable body is ignored without a toast; the dialog is already gone and page
			// stays unchanged.
			if(result != null){
				if (result.getCode() == 1) {// 判断是否返回列表信息
					thinkingList = (List<ThinkingInfo>) result.getData();
					adapter.addItems(thinkingList);
					// Moves forward only on success; for example, after pages 1 and 2 have loaded,
					// page is 3 and the next load-more asks for 3.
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
		loadThinkingPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleBackBtn:// 返回按钮
			finish();
			break;
		// Falls through on purpose, so the empty-state tip and the title button both open
		// PostingActivity.
		case R.id.listTip:// 发业主心声按钮
		case R.id.titleBtn:
			launch(ThinkingActivity.this, PostingActivity.class, null);
			break;
		}
	}
}

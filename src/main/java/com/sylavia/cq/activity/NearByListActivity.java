/*
 * Shows a paged list of nearby businesses for one service category and opens a business's page in
 * WebViewActivity when a row is tapped. onCreate calls initViews, which reads the category number
 * from the launching extra, sets up the pull list with an empty adapter and sends the first
 * request. loadData sends the category, the App's stored longitude and latitude, and the current
 * page. handleResponse appends each successful page to the adapter and advances page. onRefresh
 * replaces the list and adapter and starts again at page 1, while onLoadMore requests whatever
 * page is current.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.a.a_2;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.NearByAdapter;
import com.sylavia.cq.model.NearByInfo;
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

public class NearByListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	private a_2 viewHelper;
	XListView listView;
	private List<NearByInfo> infoList;
	private NearByAdapter adapter;
	private int serviceType;
	private App app;
	/**
	 * Indexed by serviceType - 1, so serviceType must be 1 to 6: a value of 3 picks index 2, "美食",
	 * while 0 or 7 throws ArrayIndexOutOfBoundsException in initViews.
	 */
	private String[] categoryNames = { "洗衣", "汽车服务", "美食", "银行", "酒店", "娱乐" };
	/**
	 * Next page to request; it starts at 1, grows only after a successful reply, and goes back to
	 * 1 on refresh.
	 */
	private int page = 1;

	private void initViews() {
		viewHelper = getViewFinder();
		// The extra must be an Integer, since a missing value fails on unboxing; the same number
		// is sent as homemaking.type and passed on to MapActivity.
		serviceType = (Integer) this.getExtra("int");
		bindRecord(viewHelper, categoryNames[serviceType - 1],
				R.drawable.header_back, R.drawable.round_map, 0);
		viewHelper.a(R.id.rl_header_back).a((View.OnClickListener) this);
		viewHelper.a(R.id.btn_header_right).a((View.OnClickListener) this);
		app = (App) getApplicationContext();
		listView = (XListView) viewHelper.a(R.id.lv_reply_manager)
				.b();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		// 设置空view对象
		TextView emptyView = viewHelper.a(R.id.empty_msg)
				.e();
		emptyView.setText("商家正在洽谈中…");
		listView.setEmptyView(emptyView);

		// The adapter starts with an empty list, so the empty view set above shows until the first
		// page arrives.
		infoList = new ArrayList<NearByInfo>();
		adapter = new NearByAdapter(this);
		adapter.setItems(infoList);

		listView.setAdapter(adapter);

		// The dialog opened here is closed at the start of handleResponse, whatever the reply.
		ProgressDialogUtils.showDialog(this, "正在获取商家信息，请稍后...", true);
		loadData();
	}

	private void loadData() {
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("live/laundrylist", params);
		params.put("homemaking.type", serviceType);
		params.put("homemaking.longitude", app.longitude);
		params.put("homemaking.latitude", app.latitude);
		// page is read at call time: after the first success it is 2, so a load-more asks for page
		// 2, and a failed request leaves page unchanged so the next load-more asks for the same
		// page again.
		params.put("page", page);

		viewHelper.a(apiUrl, params, JSONObject.class, new NearByCallback(this));
	}

	@Override
	public void onRefresh() {
		// A fresh list and adapter drop every row shown so far, so the reply to the request below
		// replaces the list rather than extending it.
		infoList = new ArrayList<NearByInfo>();
		adapter = new NearByAdapter(this);
		adapter.setItems(infoList);
		listView.setAdapter(adapter);
		page = 1;

		loadData();
	}

	protected void handleResponse(JSONObject rsp) {
		ProgressDialogUtils.dismissDialog(this);
		// A null reply counts as a connection failure, while a reply that parses to null is
		// dropped without any message.
		if (rsp != null) {
			BaseJsonResult result = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new NearByListType(this),
							StringUtils.toTrimmedString(rsp));
			if (result != null) {
				if (result.getCode() == 1) {
					// infoList now refers to this page only; the rows loaded so far are all held
					// by the adapter through addItems.
					infoList = (List<NearByInfo>) result.getData();
					adapter.addItems(infoList);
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
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_header_back:
			this.finish();
			break;
		case R.id.btn_header_right:
			launchWithExtra(this, MapActivity.class, serviceType);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_list);

		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Asking the AdapterView for the item, rather than indexing the adapter, lets the list
		// account for any header rows it places before the adapter's items.
		NearByInfo info = (NearByInfo) parent.getItemAtPosition(position);
		Bundle bundle = new Bundle();
		bundle.putString("title", info.gethName());
		bundle.putString("url", info.getUrl());
		bundle.putInt("btnCode", 3);
		// The share text is the name, description and URL joined with no separator.
		bundle.putString("shareText",
				info.gethName() + info.getDescription() + info.getUrl());
		bundle.putString("imgUrl", "http://api.service.example/media/"
				+ info.gethPhoto());
		launch(this, WebViewActivity.class, bundle);
	}
}

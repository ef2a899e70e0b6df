/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more, and sends
 * each tapped order to a screen chosen by its status. loadOrders requests the current page, and
 * onOrdersLoaded appends it and advances page. onResume reloads from page 1 when the App's
 * ordersChanged flag is 1, then clears it. reassignRepair lets an order with a known repair type
 * be sent back for reassignment.
 */
package com.sylavia.cq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.query.ViewFinder;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.adapter.OrderAdapter;
import com.sylavia.cq.model.OrderInfo;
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
 * @ClassName: MyOrderActivity.java
 * @Description: 我的订单
 *
 */
public class MyOrderActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, XListViewListener {
	/**
	 * The current user's orders. The list is loaded page by page and reloaded when ordersChanged is
	 * 1.
	 */
	private ViewFinder finder;
	private App app;
	XListView listView;
	private List<OrderInfo> orders;
	private OrderAdapter adapter;
	private int page = 1;
	/**
	 * Repair type of the last order passed to reassignRepair.
	 */
	int typeId;

	private void initViews() {
		finder = getViewFinder();
		app = (App) getApplication();
		bindRecord(finder, "我的订单", R.drawable.xml_view_record_first, 0, 0);
		finder.find(R.id.recordGoback).clicked((OnClickListener) this);

		listView = (XListView) finder.find(R.id.giftList).getView();
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		TextView empty = finder.find(R.id.text).getTextView();
		empty.setText("暂无订单");
		listView.setEmptyView(empty);

		orders = new ArrayList<OrderInfo>();
		adapter = new OrderAdapter(this);
		adapter.setItems(orders);
		listView.setAdapter(adapter);

		// Closed in onOrdersLoaded.
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		loadOrders();
	}

	private void loadOrders() {
		Map<String, Object> params = new HashMap<String, Object>();
		String api = buildApiUrl("order/allOrder", params);
		params.put("user.id", app.getUserInfo().getId());
		params.put("page", page);
		finder.request(api, params, JSONObject.class, new MyOrderCallback(this));
	}

	@Override
	public void onRefresh() {
		// Refresh uses the same reset steps as onResume: an empty list, a new adapter and page 1.
		orders = new ArrayList<OrderInfo>();
		adapter = new OrderAdapter(this);
		adapter.setItems(orders);
		listView.setAdapter(adapter);
		page = 1;
		loadOrders();
	}

	public void reassignRepair(OrderInfo info) {
		typeId = info.getType_id();
		// Type 0 means the order has no repair type, so only a toast is shown and no request is
		// sent.
		if (typeId == 0) {
			showToast("未获取维修类型，请重新下单！");
		} else {
			ProgressDialogUtils.showDialog(this, "正在重新指派，请稍后...", true);
			Map<String, Object> params = new HashMap<String, Object>();
			String api = buildApiUrl("order/closeReply", params);
			// Sends the order id and the user id to the close-reply endpoint behind a progress
			// dialog.
			params.put("order.id", info.getId());
			params.put("order.userId", app.getUserInfo().getId());
			finder.request(api, params, JSONObject.class, new OrderAssignCallback(
					this));
		}
	}

	@SuppressWarnings("unchecked")
	protected void onOrdersLoaded(JSONObject result) {
		ProgressDialogUtils.dismissDialog(this);
		if (result != null) {
			BaseJsonResult jsonResult = ECJSon2BeanUtils
					.tojsonArrayBaseJSonResult(new OrderListType(this),
							StringUtils.toTrimmedString(result));
			if (jsonResult != null) {
				// Code 1 appends the page and advances page. Other codes show the server's
				// message.
				if (jsonResult.getCode() == 1) {
					orders = (List<OrderInfo>) jsonResult.getData();
					adapter.addItems(orders);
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
		loadOrders();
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
		OrderInfo info = (OrderInfo) parent.getItemAtPosition(pos);
		int status = info.getStatus();
		int oid = info.getId();
		// Status 2 with reply state 0 opens the comment screen for the order id. Status 2 with any
		// other reply state opens the repair detail and closes this list.
		if (status == 2) {
			if (info.getReply_state() == 0) {
				launchWithExtra(this, OrderCommentActivity.class, oid);
			} else {
				Bundle data = new Bundle();
				data.putInt("id", info.getHs_rid());
				data.putInt("type", info.getType_id());
				launch(this, RepairDetailActivity.class, data);
				finish();
			}
		} else {
			// Any other status passes the whole OrderInfo as an intent extra to the detail screen.
			Intent intent = new Intent(this, OrderDetailActivity.class);
			intent.putExtra("orderInfo", info);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// reload the list when the ordersChanged flag was set elsewhere
		if (app.getOrdersChanged() == 1) {
			// The flag is cleared before reloading, so each change causes one reload and later
			// resumes do not repeat it.
			app.setOrdersChanged(0);
			orders = new ArrayList<OrderInfo>();
			adapter = new OrderAdapter(this);
			adapter.setItems(orders);
			listView.setAdapter(adapter);
			page = 1;
			loadOrders();
		}
	}
}

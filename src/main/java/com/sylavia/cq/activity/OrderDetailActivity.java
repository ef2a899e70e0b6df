/*
 * Shows one order with actions that depend on its status: mark the repair complete, cancel, or
 * reassign. initViews takes the order passed as the "orderInfo" extra, shows the status controls
 * through updateStatusView and then loads fresh details with loadOrder. Complete and cancel first
 * ask through showMessageDialog and act in handleMessage, which records in pendingAction which
 * request was sent. handleCloseResponse reads that field to open OrderCommentActivity or show a
 * cancel toast. Reassignment posts straight from onClick through reassignOrder.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.a.a_2;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.model.OrderInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

	private a_2 viewHelper;
	/**
	 * Copied from the passed order; status decides which controls updateStatusView shows.
	 */
	private int orderId, status;
	int typeId;
	/**
	 * 0 after a completion request and 1 after a cancel request; it starts at 0 and is read by
	 * handleCloseResponse.
	 */
	private int pendingAction;

	private void showOrder(OrderInfo orderInfo) {
		if (orderInfo != null) {
			ImageOptions options = new ImageOptions();
			options.fallback = R.drawable.ic_default_head;
			viewHelper
					.a(R.id.iv_comment_order_logo)
					.a("http://api.service.example/media/" + orderInfo.getPhoto(),
							options);
			viewHelper.a(R.id.tv_comment_order_num)
					.a("订单号：" + orderInfo.getOrder_num());
			viewHelper.a(R.id.tv_comment_order_user).a(orderInfo.getUser_name());
			viewHelper.a(R.id.tv_comment_order_server).a(
					orderInfo.getType_name());
			
			viewHelper.a(R.id.tv_comment_order_create).a(
					orderInfo.getCreate_date());
			viewHelper.a(R.id.tv_comment_order_accept).a(
					orderInfo.getAccept_date());
		}
	}

	private void initViews() {
		viewHelper = getViewFinder();
		// The extra must be a non-null OrderInfo, or the next line fails.
		OrderInfo order = (OrderInfo)this.getIntent().getSerializableExtra("orderInfo");
		typeId = order.getType_id();
		orderId = order.getId();
		status = order.getStatus();
		// Runs before loadOrder, so the controls follow the status in the extra, not the reloaded
		// details.
		updateStatusView();

		
		bindRecord(viewHelper, "订单详情", R.drawable.header_back, 0, 0);
		viewHelper.a(R.id.rl_header_back).a(this);

		loadOrder();
	}

	private void loadOrder() {
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("order/orderDetail", params);
		params.put("order.id", orderId);

		viewHelper.a(apiUrl, params, JSONObject.class,
				new OrderDetailLoadCallback(this));
	}
	
	private void updateStatusView() {
		// Only status 1 shows and wires the complete row ll_order_detail_15 and the cancel row
		// ll_order_detail_6, and only status 3 shows the reassign row ll_order_detail_16. Status 2
		// or any other value matches no case and leaves the layout as inflated.
		switch (status) {
		case 0:
			viewHelper.a(R.id.tv_order_detail_status).a("状态：未接单");
			viewHelper.a(R.id.tv_order_detail_15).d(View.GONE);
			break;
		case 1:
			viewHelper.a(R.id.tv_order_detail_status).a("状态：已接");
			viewHelper.a(R.id.tv_order_detail_15).a("确认维修完成后，请点击维修完成！");
			viewHelper.a(R.id.ll_order_detail_15).d(View.VISIBLE).a(this);
			viewHelper.a(R.id.ll_order_detail_6).d(View.VISIBLE).a(this);
			break;
		case 3:
			viewHelper.a(R.id.tv_order_detail_status).a("状态：15分钟未响应");
			viewHelper.a(R.id.tv_order_detail_15).a("对15分钟未响应的订单您可以重新指派维修工,给您带来的不便请谅解!");
			viewHelper.a(R.id.ll_order_detail_16).d(View.VISIBLE).a(this);
			break;
		case 4:
			viewHelper.a(R.id.tv_order_detail_status).a("状态：已关闭");
			viewHelper.a(R.id.tv_order_detail_15).d(View.GONE);
			break;
		}
	}
	
	/**
	 * Posts to the same order/closeReply endpoint with the same parameters as the cancel branch in
	 * handleMessage, but with OrderDetailAssignCallback and without setting pendingAction.
	 */
	public void reassignOrder() {
		ProgressDialogUtils.showDialog(this, "正在重新指派，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("order/closeReply", params);
		params.put("order.id", orderId);
		params.put("order.userId", getApp().getUserInfo().getId());

		viewHelper.a(apiUrl, params, JSONObject.class,
				new OrderDetailAssignCallback(this));
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The cast runs before the switch, so every message reaching this method needs an Integer
		// obj. buttonId 1 matches the code onClick gives showMessageDialog for the completion
		// prompt, and any other value, such as the 2 used for the cancel prompt, takes the cancel
		// branch.
		int buttonId = (Integer)msg.obj;
		switch (msg.what) {
		case 0:
			if (buttonId == 1) {
				// Set before the request so that the reply handling in handleCloseResponse can
				// tell a completion from a cancel.
				pendingAction = 0;
				// 调用网络接口
				ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
				Map<String, Object> params = new HashMap<String, Object>();
				String apiUrl = buildApiUrl("repair/completeOrder", params);
				params.put("order.id", orderId);

				viewHelper.a(apiUrl, params, JSONObject.class,
						new OrderDetailCompleteCallback(this));

			} else {
				pendingAction = 1;
				ProgressDialogUtils.showDialog(this, "正在取消，请稍后...", true);
				Map<String, Object> params = new HashMap<String, Object>();
				String apiUrl = buildApiUrl("order/closeReply", params);
				params.put("order.id", orderId);
				params.put("order.userId", ((App)getApplication()).getUserInfo().getId());

				viewHelper.a(apiUrl, params, JSONObject.class,
						new OrderDetailCallback(this));
			}
			break;
		}
	}

	/**
	 * Code 1 shows the reloaded details, and any other code shows the server's info as a toast.
	 */
	protected void handleOrderResponse(JSONObject rsp) {
		ProgressDialogUtils.dismissDialog(this);
		if (rsp != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					OrderInfo.class, StringUtils.toTrimmedString(rsp));
			if (result != null) {
				if (result.getCode() == 1) {
					showOrder((OrderInfo) result.getData());
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	protected void handleCloseResponse(JSONObject rsp) {
		ProgressDialogUtils.dismissDialog(this);
		if (rsp != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					Void.class, StringUtils.toTrimmedString(rsp));
			if (result != null) {
				if (result.getCode() == 1) {
					// After a completion, the comment screen opens for this order. After a cancel,
					// only a toast is shown. Both then set ordersChanged 1 and close.
					if(pendingAction == 0)
						launchWithExtra(this, OrderCommentActivity.class, orderId);
					else
						showToast("订单已取消");
					((App)getApplication()).setOrdersChanged(1);
					finish();
				} else {
					showToast(result.getInfo());
				}
			}
		} else {
			showToast("连接服务器失败，请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_header_back:
			finish();
			break;
		case R.id.ll_order_detail_16:
			reassignOrder();
			break;
		case R.id.ll_order_detail_15:
			showMessageDialog("确定维修服务已完成?", 1);
			break;
		case R.id.ll_order_detail_6:
			showMessageDialog("是否要取消订单?", 2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		initViews();
	}
}

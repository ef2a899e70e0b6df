/*
 * Lets the user rate a finished order by showing its details and sending a comment, a star score
 * and a satisfaction choice. initViews reads the order id from the launching extra, and loadOrder
 * requests the details, which handleOrderResponse shows through showOrder. On the submit button,
 * submitComment builds the comment from chosen phrases and typed text, checks it and the score,
 * and posts them. On success, handleSubmitResponse marks the App's orders as changed and closes
 * the screen.
 */
package com.sylavia.cq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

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

public class OrderCommentActivity extends BaseActivity implements View.OnClickListener {

	private a_2 viewHelper;
	/**
	 * Taken from the Integer extra "int"; it keys both the detail request and the submitted reply.
	 */
	private int orderId;
	private RadioGroup ratingGroup;
	private App app;

	private void initViews() {
		viewHelper = getViewFinder();
		app = (App) getApplication();
		orderId = (Integer) this.getExtra("int");
		bindRecord(viewHelper, "评价订单", R.drawable.header_back, 0, 0);
		viewHelper.a(R.id.rl_header_back).a(this);
		ratingGroup = (RadioGroup) viewHelper.a(R.id.rg_reply_rating)
				.b();
		viewHelper.a(R.id.btn_order_comment).a(this);
		// The progress dialog opened in loadOrder is closed at the start of handleOrderResponse.
		loadOrder();
	}

	private void showOrder(OrderInfo orderInfo) {
		// A null order leaves every view as inflated from the layout.
		if (orderInfo != null) {
			ImageOptions options = new ImageOptions();
			// Image shown when the order photo cannot be loaded.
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
			viewHelper.a(R.id.tv_comment_order_close).a(
					orderInfo.getComplete_date());
		}
	}

	private void loadOrder() {
		ProgressDialogUtils.showDialog(this, "正在加载，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("order/orderDetail", params);
		params.put("order.id", orderId);

		viewHelper.a(apiUrl, params, JSONObject.class, new OrderCommentCallback(this));
	}

	private void submitComment() {
		// Each of textView1 to textView4 for which c() is true is added, then editText1 if it
		// holds text, in that order with newlines between. For example, choosing textView2 and
		// typing text gives "<textView2 text>\n<typed text>".
		String comment = "";
		if (viewHelper.a(R.id.textView1).c()) {
			comment = viewHelper.a(R.id.textView1).k().toString();
		}
		if (viewHelper.a(R.id.textView2).c()) {
			String ts = viewHelper.a(R.id.textView2).k().toString();
			if("".equals(comment))
				comment = ts;
			else
				comment += "\n" + ts;
		}
		if (viewHelper.a(R.id.textView3).c()) {
			String ts = viewHelper.a(R.id.textView3).k().toString();
			if("".equals(comment))
				comment = ts;
			else
				comment += "\n" + ts;
		}
		if (viewHelper.a(R.id.textView4).c()) {
			String ts = viewHelper.a(R.id.textView4).k().toString();
			if("".equals(comment))
				comment = ts;
			else
				comment += "\n" + ts;
		}
		if (viewHelper.a(R.id.editText1).k().length() > 0) {
			String ts = viewHelper.a(R.id.editText1).k().toString();
			if("".equals(comment))
				comment = ts;
			else
				comment += "\n" + ts;
		}
		// Submitting needs at least one phrase or some typed text.
		if("".equals(comment)) {
			showToast("请选择评价短语！");
			return;
		}
		// The int cast truncates, so 4.5 sends 4 and any score under 1 becomes 0 and is rejected
		// below.
		int rating = (int) (viewHelper.a(R.id.rb_comment_order_rating)
				.i().getRating());
		if(rating == 0) {
			showToast("请为当前服务打分！");
			return;
		}
		// Maps the radio choice to reply.isgood: the first button sends 1, the second 0 and the
		// third 2. With nothing checked the id matches no case and 0 is sent, the same as the
		// second button.
		int checkedId = 0;
		switch (ratingGroup.getCheckedRadioButtonId()) {
		case R.id.rb_reply_result_0:
			checkedId = 1;
			break;
		case R.id.rb_reply_result_1:
			checkedId = 0;
			break;
		case R.id.rb_reply_result_2:
			checkedId = 2;
			break;
		}
		
		ProgressDialogUtils.showDialog(this, "正在提交，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String apiUrl = buildApiUrl("order/orderReply", params);
		params.put("reply.hs_roid", orderId);
		// getUserInfo() must return a user here, or building the request fails.
		params.put("reply.userId", app.getUserInfo().getId());
		params.put("reply.content", comment);
		params.put("reply.order_level", rating);
		params.put("reply.isgood", checkedId);
		
		viewHelper.a(apiUrl, params, JSONObject.class, new OrderCommentSubmitCallback(this));

	}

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
	
	/**
	 * The reply is parsed with OrderInfo as the data type, but only its code and info are used.
	 */
	protected void handleSubmitResponse(JSONObject rsp) {
		ProgressDialogUtils.dismissDialog(this);
		if (rsp != null) {
			BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(
					OrderInfo.class, StringUtils.toTrimmedString(rsp));
			if (result != null) {
				if (result.getCode() == 1) {
					showToast(result.getInfo());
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
		case R.id.btn_order_comment:
			// 调用网络接口
			submitComment();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_comment);

		initViews();
	}
}

/*
 * Places a repair order as soon as the screen opens and shows the result. submitOrder sends the
 * "id" and "type" extras and the user id to repair/repairorder. handleOrderResult then writes the
 * order number and user name into the layout. When the user has no phone, a message dialog is
 * shown instead, and handleMessage later opens the editor. btn_order opens MyOrderActivity and
 * btn_right closes the screen.
 */
package com.sylavia.cq.activity;

import com.a.a_2;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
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

public class ChooseResultActivity extends BaseActivity implements OnClickListener{
	private a_2 helper;

	private void initViews() {
		helper = getViewFinder();
		submitOrder();
		bindRecord(helper, "下单结果", R.drawable.back, 0, 0);
		helper.a(R.id.btn_right).clicked(this);
		helper.a(R.id.btn_order).clicked(this);
	}
	
	private void showOrder(OrderInfo order){
		helper.a(R.id.tv_onum).a("订单号："+order.getOrder_num());
		helper.a(R.id.tv_uname).a(order.getUser_name());
	}
	private void submitOrder(){
		App app=(App) getApplicationContext();
		// Both extras are cast and unboxed to int, so the launching screen must store them as
		// Integer values.
		int id=(Integer) getExtra("id");
		int type=(Integer) getExtra("type");
		// The 0 passed here is the code that handleMessage treats as "go to EditUserInfoActivity". No
		// order is sent without a phone number.
		if (StringUtils.isEmpty(app.getUserInfo().getPhone())) {
			showMessageDialog("请填写联系方式", 0);
			return;
		}
		// The dialog opens only after the phone check, so the early return leaves no dialog
		// showing.
		ProgressDialogUtils.showDialog(this, "正在下单，请稍后...", true);
		Map<String, Object> params = new HashMap<String, Object>();
		String url = buildApiUrl("repair/repairorder", params);
		// The id extra goes out as order.hs_rid and the type extra as type_id.
		params.put("order.hs_rid", id);
		params.put("type_id", type);
		params.put("user.id", app.getUserInfo().getId());
		helper.ajax(url, params, JSONObject.class,
				new ChooseResultCallback());
	}

public 	 class ChooseResultCallback extends AjaxCallback<JSONObject> {
		public void callback(String url, JSONObject json, AjaxStatus status) {
			handleOrderResult(json);
		}
	}	
			protected void handleOrderResult(JSONObject json) {
				ProgressDialogUtils.dismissDialog(this);
				if (json != null) {
					String str=StringUtils.toTrimmedString(json);
					BaseJsonResult bh = ECJSon2BeanUtils
							.tojsonBaseJSonResult(OrderInfo.class, str);
					// A null parse result leaves the labels as the layout set them and shows no
					// toast.
					if (bh != null) {
						if (bh.getCode() == 1) {
							OrderInfo order=(OrderInfo) bh.getData();
							showOrder(order);
						} else {
							showToast(bh.getInfo());
						}
					}
				} else {
					showToast("连接服务器失败，请重试");
				}
			}
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				((Integer) message.obj).intValue();
				// Only what 0 is acted on; any other message gets just the base handling above.
				switch (message.what) {
				case 0:
					launch(this, EditUserInfoActivity.class, null);
					finish();
					break;

				default:
					break;
				}
			}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			finish();
			break;
		case R.id.btn_order:
			// This screen stays on the back stack, unlike the editor path in handleMessage.
			launch(this, MyOrderActivity.class, null);
			break;
		default:
			break;
		}
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderresult);
		initViews();
	}

}

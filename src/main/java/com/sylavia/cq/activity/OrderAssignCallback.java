/*
 * Handles the reply to an order-assign request from MyOrderActivity: it parses the reply into a
 * BaseJsonResult, and on code 1 opens RepairFindActivity with typeId and sets the app's
 * orders-changed flag to 1. Another code shows an assign-failed toast, a null reply a
 * connection-failed toast.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

class OrderAssignCallback extends AjaxCallback<JSONObject>{
		
		
	MyOrderActivity activity;

	OrderAssignCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {

			// The dialog is dismissed before any check, so it closes on success, failure and null
			// reply alike.
			ProgressDialogUtils.dismissDialog(activity);

			final BaseJsonResult result;

			if(json!=null){

				String v = StringUtils.toTrimmedString(json);

				result = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, v);

				if(result!=null){
					if(result.getCode()==1){
						
						activity.launchWithExtra(activity, RepairFindActivity.class, activity.typeId);
						activity.getApp().setOrdersChanged(1);
					
					}else{
						activity.showToast("指派失败，请重试！");
					}
				}


			}else{

				activity.showToast("连接服务器失败，请重试");
			}

		}

}

/*
 * Handles an assign reply for OrderDetailActivity: after closing the progress dialog, code 1 opens
 * RepairFindActivity with typeId, sets the app's orders-changed flag and finishes the detail
 * screen. A null reply shows a connection-failed toast.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;

import org.json.JSONObject;

class OrderDetailAssignCallback extends AjaxCallback<JSONObject> {

	OrderDetailActivity activity;
	
	OrderDetailAssignCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		 ProgressDialogUtils.dismissDialog(activity);

			final BaseJsonResult result;
			
			if(json!=null){
				
					String v = StringUtils.toTrimmedString(json);

					result = ECJSon2BeanUtils.tojsonBaseJSonResult(Void.class, v);

					// Unlike OrderAssignCallback, an unparsable result or a code other than 1
					// shows no toast and leaves the screen open.
					if(result!=null&&result.getCode()==1){
						
						activity.launchWithExtra(activity, RepairFindActivity.class, activity.typeId);
						activity.getApp().setOrdersChanged(1);
						activity.finish();
						
					}

				
			}else{
				
				activity.showToast("连接服务器失败，请重试");
			}

	}
	
}

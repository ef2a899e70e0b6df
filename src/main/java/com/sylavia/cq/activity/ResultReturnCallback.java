/*
 * Ends MessageActivity with RESULT_OK when the reply's "return" is 1, after putting the integer
 * parsed from its "data" string into the activity's own intent. A null reply shows a
 * connection-failed toast; any other return value keeps the activity open.
 */
package com.sylavia.cq.activity;

import android.app.Activity;
import android.content.Intent;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

class ResultReturnCallback extends AjaxCallback<JSONObject> {
		
		
		MessageActivity activity;

		ResultReturnCallback(MessageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			if(json!=null){
				try {

				if(json.getInt("return")==1){
					int code=Integer.valueOf(json.getString("data"));
				Intent intent=activity.getIntent();
				intent.putExtra("code", code);
				// The code travels back in the "code" extra.
				activity.setResult(Activity.RESULT_OK, intent);
				
				activity.finish();
				
				}
					
				} catch (JSONException e) {
					// A missing "return" or "data" lands here and leaves the activity open.
					e.printStackTrace();
				}
			
			}else{
				activity.showToast("连接服务器失败，请重试");
			}
		 
		}

}

/*
 * Passes the points reply, null or not, straight to MyPointActivity.showPoints with no other
 * handling; unlike the list callbacks, it finishes no refresh.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyPointCallback extends AjaxCallback<JSONObject>{
		
		
	MyPointActivity activity;

	MyPointCallback(MyPointActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
		
			activity.showPoints(json);
			
		}

}

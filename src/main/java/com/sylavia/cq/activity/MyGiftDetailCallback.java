/*
 * Forwards the sign-state reply, null or not, to MyGiftActivity.onSignStateLoaded; unlike the gift
 * list callbacks, it finishes no list refresh.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyGiftDetailCallback extends AjaxCallback<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftDetailCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {

			activity.onSignStateLoaded(json);

			
	
		}

}

/*
 * Passes the posted-house reply to PostHouseActivity.handleResponse, then finishes the refresh on
 * its listView; both steps run for every reply, null json included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class PostHouseCallback extends AjaxCallback<JSONObject>{
		
		
	PostHouseActivity activity;

	PostHouseCallback(PostHouseActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
		
			activity.handleResponse(json);
			
			activity.finishListRefresh(activity.listView);
			
			
		}

}

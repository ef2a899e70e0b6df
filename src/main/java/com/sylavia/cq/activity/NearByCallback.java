/*
 * Passes the nearby list reply to NearByListActivity.handleResponse, then finishes the refresh on
 * its listView; both steps run for every reply, null included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class NearByCallback extends AjaxCallback<JSONObject>{
		
		
	NearByListActivity activity;

	NearByCallback(NearByListActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
		
			activity.handleResponse(json );
			
			activity.finishListRefresh(activity.listView);
			
			
		}

}

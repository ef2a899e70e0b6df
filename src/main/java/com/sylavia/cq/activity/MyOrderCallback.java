/*
 * Passes the order list reply to MyOrderActivity.onOrdersLoaded, then finishes the refresh on its
 * listView; both steps run for every reply, null included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyOrderCallback extends AjaxCallback<JSONObject>{
		
		
	MyOrderActivity activity;

	MyOrderCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			activity.onOrdersLoaded(json);

			activity.finishListRefresh(activity.listView);
		}

}

/*
 * Passes the collection list reply to MyCollectActivity.handleCollects, then finishes the list
 * refresh on its listView; both run on every reply, null json included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyCollectCallback extends AjaxCallback<JSONObject>{
		
		
	MyCollectActivity activity;

	MyCollectCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			activity.handleCollects(json);
			activity.finishListRefresh(activity.listView);
		}

}

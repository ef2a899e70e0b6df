/*
 * Passes the gift list reply to MyGiftActivity.onGiftsLoaded, then finishes the refresh on its
 * listView; both steps run even when json is null.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyGiftLoadCallback extends AjaxCallback<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftLoadCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			activity.onGiftsLoaded(json);
			activity.finishListRefresh(activity.listView);
		}

}

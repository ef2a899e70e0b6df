/*
 * Hands the reloaded gift list to MyGiftActivity.onGiftsLoaded first, then finishes the refresh on
 * its listView; both run even when json is null.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyGiftReloadCallback extends AjaxCallback<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftReloadCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {

			activity.onGiftsLoaded(json);

			
			activity.finishListRefresh(activity.listView);
		}

}

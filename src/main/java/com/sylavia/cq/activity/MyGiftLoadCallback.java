package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes the gift list to onGiftsLoaded, then finishes the list refresh.
 */
class MyGiftLoadCallback extends c<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftLoadCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
			activity.onGiftsLoaded(json);
			activity.finishListRefresh(activity.listView);
		}

}

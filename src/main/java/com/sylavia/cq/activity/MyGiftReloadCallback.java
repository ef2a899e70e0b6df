package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Handles a reload exactly as MyGiftLoadCallback handles a load: onGiftsLoaded, then finish
 * refresh.
 */
class MyGiftReloadCallback extends c<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftReloadCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {

			activity.onGiftsLoaded(json);

			
			activity.finishListRefresh(activity.listView);
		}

}

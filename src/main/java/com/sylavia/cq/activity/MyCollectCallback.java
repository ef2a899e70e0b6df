package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes collect responses to MyCollectActivity, then finishes the list refresh.
 */
class MyCollectCallback extends c<JSONObject>{
		
		
	MyCollectActivity activity;

	MyCollectCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
			activity.handleCollects(json);
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		}

}

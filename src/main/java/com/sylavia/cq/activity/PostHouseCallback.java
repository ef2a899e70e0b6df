package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes posted houses to the activity, then finishes the list refresh.
 */
class PostHouseCallback extends c<JSONObject>{
		
		
	PostHouseActivity activity;

	PostHouseCallback(PostHouseActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
		
			activity.handleResponse(json);
			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
			
			
		}

}

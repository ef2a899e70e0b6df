package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes nearby results to the activity, then finishes the list refresh.
 */
class NearByCallback extends c<JSONObject>{
		
		
	NearByListActivity activity;

	NearByCallback(NearByListActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
		
			activity.handleResponse(json );
			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
			
			
		}

}

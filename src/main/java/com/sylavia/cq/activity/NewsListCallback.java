package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes news results to the activity, then finishes the list refresh.
 */
class NewsListCallback extends c<JSONObject>{
		
		
	NewsListActivity activity;

	NewsListCallback(NewsListActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
		
			activity.handleResponse(json );
			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		

		}

}

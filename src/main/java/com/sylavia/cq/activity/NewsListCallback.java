package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;
import com.sylavia.cq.adapter.NewsAdapter;

import org.json.JSONObject;

/**
 * Passes news results to the activity, then finishes the list refresh. A reply for a list
 * replaced since (another tab, a refresh) is dropped.
 */
class NewsListCallback extends c<JSONObject>{
		
		
	NewsListActivity activity;
	final NewsAdapter adapter;

	NewsListCallback(NewsListActivity activity) {
		this.activity = activity;
		this.adapter = activity.adapter;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
			if (adapter != activity.adapter) {
				return;
			}
		
			activity.handleResponse(json );
			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		

		}

}

package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.adapter.NewsAdapter;

import org.json.JSONObject;

/**
 * Passes news results to the activity, then finishes the list refresh. A reply for a list
 * replaced since (another tab, a refresh) is dropped.
 */
class NewsListCallback extends AjaxCallback<JSONObject>{
		
		
	NewsListActivity activity;
	final NewsAdapter adapter;

	NewsListCallback(NewsListActivity activity) {
		this.activity = activity;
		this.adapter = activity.adapter;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			if (adapter != activity.adapter) {
				return;
			}
		
			activity.handleResponse(json );
			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		

		}

}

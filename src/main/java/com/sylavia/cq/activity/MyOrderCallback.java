package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes order responses to onOrdersLoaded, then finishes the list refresh.
 */
class MyOrderCallback extends c<JSONObject>{
		
		
	MyOrderActivity activity;

	MyOrderCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
			activity.onOrdersLoaded(json);

			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		}

}

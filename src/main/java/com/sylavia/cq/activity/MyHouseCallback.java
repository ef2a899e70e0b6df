package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes house responses to onHousesLoaded, then finishes the list refresh.
 */
class MyHouseCallback extends c<JSONObject>{
		
		
	MyHouseActivity activity;

	MyHouseCallback(MyHouseActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {

			activity.onHousesLoaded(json);

			
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		}

}

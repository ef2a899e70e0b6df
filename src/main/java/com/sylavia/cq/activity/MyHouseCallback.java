/*
 * Passes the house list reply to MyHouseActivity.onHousesLoaded, then finishes the refresh on its
 * listView; both steps run for every reply, null included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MyHouseCallback extends AjaxCallback<JSONObject>{
		
		
	MyHouseActivity activity;

	MyHouseCallback(MyHouseActivity activity) {
		this.activity = activity;
	}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {

			activity.onHousesLoaded(json);

			
			activity.finishListRefresh(activity.listView);
		}

}

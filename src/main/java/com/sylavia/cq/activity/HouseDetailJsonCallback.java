package com.sylavia.cq.activity;

import org.json.JSONObject;

/**
 * status is not checked; onResponse gets the object as it arrives
 */
class HouseDetailJsonCallback extends com.a.b.c<JSONObject> {

	final HouseDetailActivity activity;
	
	HouseDetailJsonCallback(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onResponse(object);
	}

}

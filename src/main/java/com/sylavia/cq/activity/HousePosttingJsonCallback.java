package com.sylavia.cq.activity;

import org.json.JSONObject;

class HousePosttingJsonCallback extends com.a.b.c<JSONObject> {

	final HousePosttingActivity activity;

	HousePosttingJsonCallback(HousePosttingActivity activity) {
		this.activity = activity;
	}

	/**
	 * status is not checked; onPublishResult gets the object as it arrives
	 */
	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onPublishResult(object);
	}

}

package com.sylavia.cq.activity;

import org.json.JSONObject;

class GuideNextJsonCallback extends com.a.b.c<JSONObject> {
	
	final GuideNextActivity activity;

	GuideNextJsonCallback(GuideNextActivity activity) {
		this.activity = activity;
	}

	/**
	 * status is not checked; onResponse gets the object as it arrives
	 */
	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onResponse(object);
	}

}

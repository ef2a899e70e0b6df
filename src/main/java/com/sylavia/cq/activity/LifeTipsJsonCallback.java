package com.sylavia.cq.activity;

import org.json.JSONObject;

class LifeTipsJsonCallback extends com.a.b.c<JSONObject> {

	final LifeTipsActivity activity;

	LifeTipsJsonCallback(LifeTipsActivity activity) {
		this.activity = activity;
	}

	/**
	 * status is not checked; onDatesLoaded gets the object as it arrives
	 */
	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onDatesLoaded(object);
	}

}

package com.sylavia.cq.activity;

import org.json.JSONObject;

class GuideJsonCallback extends com.a.b.c<JSONObject> {

	final GuideActivity activity;

	GuideJsonCallback(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * status is not checked; onBookItemsLoaded gets the object as it arrives
	 */
	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onBookItemsLoaded(object);
	}

}

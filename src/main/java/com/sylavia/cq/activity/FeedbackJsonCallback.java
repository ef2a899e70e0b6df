package com.sylavia.cq.activity;

import org.json.JSONObject;

class FeedbackJsonCallback extends com.a.b.c<JSONObject> {

	final FeedbackActivity activity;

	FeedbackJsonCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	/**
	 * status is not checked; onSubmitResult gets the object as it arrives
	 */
	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		activity.onSubmitResult(object);
	}

}

/*
 * Passes the JSON reply of an AQuery request to FeedbackActivity.onSubmitResult; the url and
 * AjaxStatus are not read, so handling an empty or failed reply is left to that method.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class FeedbackJsonCallback extends AjaxCallback<JSONObject> {

	final FeedbackActivity activity;

	FeedbackJsonCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onSubmitResult(object);
	}

}

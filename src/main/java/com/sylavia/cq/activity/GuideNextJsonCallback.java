/*
 * Passes the JSON reply of an AQuery request to GuideNextActivity.onResponse; the url and
 * AjaxStatus are ignored, so that method must deal with any empty or failed reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class GuideNextJsonCallback extends AjaxCallback<JSONObject> {
	
	final GuideNextActivity activity;

	GuideNextJsonCallback(GuideNextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onResponse(object);
	}

}

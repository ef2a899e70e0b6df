/*
 * Passes the JSON reply of an AQuery request to LifeTipsActivity.onDatesLoaded; the url and
 * AjaxStatus are ignored, so that method must deal with any reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class LifeTipsJsonCallback extends AjaxCallback<JSONObject> {

	final LifeTipsActivity activity;

	LifeTipsJsonCallback(LifeTipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onDatesLoaded(object);
	}

}

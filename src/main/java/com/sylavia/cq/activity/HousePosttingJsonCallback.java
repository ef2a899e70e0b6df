/*
 * Passes the JSON reply of an AQuery request to HousePosttingActivity.onPublishResult; the url and
 * AjaxStatus are ignored, so that method must deal with any reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class HousePosttingJsonCallback extends AjaxCallback<JSONObject> {

	final HousePosttingActivity activity;

	HousePosttingJsonCallback(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onPublishResult(object);
	}

}

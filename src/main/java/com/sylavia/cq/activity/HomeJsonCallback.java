/*
 * Passes the JSON reply of an AQuery request to HomeActivity.onResponse; the url and AjaxStatus
 * are ignored, so that method must deal with any reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class HomeJsonCallback extends AjaxCallback<JSONObject> {

	final HomeActivity activity;

	HomeJsonCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onResponse(object);
	}

}

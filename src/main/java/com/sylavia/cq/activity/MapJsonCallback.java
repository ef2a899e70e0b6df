/*
 * Passes the JSON reply of an AQuery request to MapActivity.handleResponse; the url and AjaxStatus
 * are ignored, so that method must deal with any reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class MapJsonCallback extends AjaxCallback<JSONObject> {

	final MapActivity activity;

	MapJsonCallback(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject response, AjaxStatus status) {
		activity.handleResponse(response);
	}

}

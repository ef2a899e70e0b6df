/*
 * Passes the JSON reply of an AQuery request to GuideActivity.onBookItemsLoaded; the url and
 * AjaxStatus are ignored, so that method must cope with any reply.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class GuideJsonCallback extends AjaxCallback<JSONObject> {

	final GuideActivity activity;

	GuideJsonCallback(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		activity.onBookItemsLoaded(object);
	}

}

/*
 * Receives the posting request's reply and passes it, null included, to
 * PostingActivity.onPushResult without reading url or status.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class PostingCallback extends AjaxCallback<JSONObject> {

	PostingActivity activity;
	
	PostingCallback(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		activity.onPushResult(json);
	
	}
	
}

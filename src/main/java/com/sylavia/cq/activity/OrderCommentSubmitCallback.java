/*
 * Request callback holding the OrderCommentActivity it was built with; when a request finishes it
 * passes only the JSON body on and drops the url and AjaxStatus arguments.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class OrderCommentSubmitCallback extends AjaxCallback<JSONObject> {
	
	
	OrderCommentActivity activity;
	
	OrderCommentSubmitCallback(OrderCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		// This one routes to handleSubmitResponse, not to a list handler.
		activity.handleSubmitResponse(json );
		
	}
	
}

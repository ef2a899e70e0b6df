/*
 * Receives the cancel request's reply for OrderDetailActivity; it reads neither url nor status and
 * does no work of its own beyond the hand-off.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class OrderDetailCallback extends AjaxCallback<JSONObject> {

	OrderDetailActivity activity;
	
	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		// The cancel reply, null included, goes straight to handleCloseResponse.
		activity.handleCloseResponse(json );
	
	}
	
}

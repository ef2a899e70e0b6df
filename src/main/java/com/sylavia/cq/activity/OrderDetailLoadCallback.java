/*
 * Receives the order detail load reply for OrderDetailActivity; a null json is passed on
 * unchanged, and status is not checked here.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class OrderDetailLoadCallback extends AjaxCallback<JSONObject> {
	
	
	OrderDetailActivity activity;
	
	OrderDetailLoadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		// The loaded order goes to handleOrderResponse.
		activity.handleOrderResponse(json );

	}
	
}

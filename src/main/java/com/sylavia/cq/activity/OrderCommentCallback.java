/*
 * Forwards the order reply for OrderCommentActivity, null json included, to its
 * handleOrderResponse; this callback itself neither parses the reply nor checks status.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class OrderCommentCallback extends AjaxCallback<JSONObject> {
	
	
	OrderCommentActivity activity;
	
	OrderCommentCallback(OrderCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		activity.handleOrderResponse(json );

	}
	
}

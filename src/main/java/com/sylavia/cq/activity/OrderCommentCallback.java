package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class OrderCommentCallback extends c<JSONObject> {
	
	
	OrderCommentActivity activity;
	
	OrderCommentCallback(OrderCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// The response goes to handleOrderResponse. The submit result has its own callback.
		activity.handleOrderResponse(json );

	}
	
}

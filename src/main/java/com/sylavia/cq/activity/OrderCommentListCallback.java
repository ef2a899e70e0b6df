package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class OrderCommentListCallback extends c<JSONObject> {
	
	
	OrderCommentActivity activity;
	
	OrderCommentListCallback(OrderCommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// This one routes to handleSubmitResponse, not to a list handler.
		activity.handleSubmitResponse(json );
		
	}
	
}

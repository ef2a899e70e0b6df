package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class OrderDetailCallback extends c<JSONObject> {

	OrderDetailActivity activity;
	
	OrderDetailCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// The cancel reply, null included, goes straight to handleCloseResponse.
		activity.handleCloseResponse(json );
	
	}
	
}

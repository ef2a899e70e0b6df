package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class OrderDetailLoadCallback extends c<JSONObject> {
	
	
	OrderDetailActivity activity;
	
	OrderDetailLoadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// The loaded order goes to handleOrderResponse.
		activity.handleOrderResponse(json );

	}
	
}

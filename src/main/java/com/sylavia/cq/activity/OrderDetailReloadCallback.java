package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class OrderDetailReloadCallback extends c<JSONObject> {
	
	
	OrderDetailActivity activity;
	
	OrderDetailReloadCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// Same handler as OrderDetailCallback: handleCloseResponse.
		activity.handleCloseResponse(json );

	}
	
}

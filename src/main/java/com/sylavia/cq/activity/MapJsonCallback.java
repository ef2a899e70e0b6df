package com.sylavia.cq.activity;

import org.json.JSONObject;

class MapJsonCallback extends com.a.b.c<JSONObject> {

	final MapActivity activity;

	MapJsonCallback(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String url, JSONObject response, com.a.b.d status) {
		activity.handleResponse(response);
	}

}

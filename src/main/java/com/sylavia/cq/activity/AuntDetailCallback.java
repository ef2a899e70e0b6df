package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class AuntDetailCallback extends c<JSONObject>{
		
		
	AuntDetailActivity activity;

	AuntDetailCallback(AuntDetailActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
			// The response, null included, goes straight to onDetailLoaded.
			activity.onDetailLoaded(json);

		}

}

package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class QuestionCallback extends c<JSONObject> {
	
	
	QuestionActivity activity;
	
	QuestionCallback(QuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// The response, null included, goes straight to onLoadResult.
		activity.onLoadResult(json);
	
	}
	
}

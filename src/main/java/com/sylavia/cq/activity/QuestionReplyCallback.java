package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class QuestionReplyCallback extends c<JSONObject> {
	
	
	QuestionActivity activity;
	
	QuestionReplyCallback(QuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		// Reply results go to onSubmitResult, not onLoadResult.
		activity.onSubmitResult(json);
	
	}
	
}

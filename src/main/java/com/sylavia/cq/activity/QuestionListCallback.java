package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes the question list to the activity, then finishes the list refresh.
 */
class QuestionListCallback extends c<JSONObject> {
	
	
	QuestionListActivity activity;
	
	QuestionListCallback(QuestionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json, d status) {
		
		activity.handleQuestionListResult(json);
		
		// Also runs when json is null.
		activity.finishListRefresh(activity.listView);
	}
	
}

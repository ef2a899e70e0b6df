/*
 * Passes the question list reply to QuestionListActivity.handleQuestionListResult, then finishes
 * the refresh on its listView; both steps run for every reply, null included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class QuestionListCallback extends AjaxCallback<JSONObject> {
	
	
	QuestionListActivity activity;
	
	QuestionListCallback(QuestionListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		activity.handleQuestionListResult(json);
		
		activity.finishListRefresh(activity.listView);
	}
	
}

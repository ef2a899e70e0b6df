/*
 * Passes a submit reply for QuestionActivity, null or not, to onSubmitResult; loading replies take
 * the separate onLoadResult path via QuestionCallback.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class QuestionReplyCallback extends AjaxCallback<JSONObject> {
	
	
	QuestionActivity activity;
	
	QuestionReplyCallback(QuestionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		
		activity.onSubmitResult(json);
	
	}
	
}

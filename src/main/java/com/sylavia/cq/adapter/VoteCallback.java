/*
 * Forwards the JSON reply of a vote request to ThinkingAdapter.handleVoteResponse and ignores url
 * and status. A null json therefore reaches the retry toast.
 */
package com.sylavia.cq.adapter;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class VoteCallback extends AjaxCallback<JSONObject> {

	final ThinkingAdapter owner;

	VoteCallback(ThinkingAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		owner.handleVoteResponse(json);
	}
}

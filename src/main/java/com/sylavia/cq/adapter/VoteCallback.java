package com.sylavia.cq.adapter;

import org.json.JSONObject;

class VoteCallback extends com.a.b.c<JSONObject> {

	final ThinkingAdapter owner;

	VoteCallback(ThinkingAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Forwards json even when null; handleVoteResponse treats null as a failed connection.
	 */
	@Override
	public void a(String url, JSONObject json, com.a.b.d status) {
		owner.handleVoteResponse(json);
	}
}

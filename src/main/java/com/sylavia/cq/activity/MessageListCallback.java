package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes each message list response to MessageActivity, then finishes the list refresh.
 */
class MessageListCallback extends c<JSONObject>{
		
	
	MessageActivity activity;

	MessageListCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String url, JSONObject json, d status) {
	
			activity.handleMessages(json);
		
		// Also runs when json is null.
		activity.finishListRefresh(activity.listView);
	}

}

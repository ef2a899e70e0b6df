/*
 * Hands the message list reply to MessageActivity.handleMessages, then calls finishListRefresh on
 * its listView; both steps run for every reply, null json included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MessageListCallback extends AjaxCallback<JSONObject>{
		
	
	MessageActivity activity;

	MessageListCallback(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
	
			activity.handleMessages(json);
		
		activity.finishListRefresh(activity.listView);
	}

}

/*
 * Sends the delete request for a row's message when its delete button is clicked, and hands the
 * reply to DeleteMessageCallback.
 */
package com.sylavia.cq.adapter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.sylavia.cq.activity.BaseActivity;

class MessageDeleteListener implements View.OnClickListener {
	final MessageAdapter adapter;
	private final int position;

	MessageDeleteListener(MessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the message id set in MessageAdapter.getView.
		int id = (Integer) v.getTag();

		Map<String, Object> params = new HashMap<String, Object>();
		String url = ((BaseActivity) adapter.context).buildApiUrl(
				"notice/delMessage", params);

		params.put("userId", adapter.app.getUserInfo().getId());
		params.put("hs_pid", id);

		// At click time, the MsgInfo is looked up by the position captured when the row was bound.
		adapter.viewHelper.ajax(url, params, JSONObject.class,
				new DeleteMessageCallback(this, adapter.items.get(position)));
	}
}

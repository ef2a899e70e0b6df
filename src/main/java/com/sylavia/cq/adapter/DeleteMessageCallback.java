/*
 * Handles the server reply to a delete request sent by MessageDeleteListener, and reaches the
 * adapter through that listener. A reply whose "return" is 1 hides the shown delete button and
 * drops the message from the list. Any other reply shows a retry toast, and so does a null reply.
 */
package com.sylavia.cq.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.activity.BaseActivity;
import com.sylavia.cq.model.MsgInfo;

class DeleteMessageCallback extends AjaxCallback<JSONObject> {
	final MessageDeleteListener listener;
	private final MsgInfo info;
	
	DeleteMessageCallback(MessageDeleteListener listener, MsgInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		if (json != null) {
			try {
				// A missing or non-integer "return" throws JSONException, which is only printed,
				// so the user sees no toast.
				if (json.getInt("return") == 1) {
					if (listener.adapter.deleteButton != null) {
						listener.adapter.deleteButton.setVisibility(View.GONE);
					}
					// Removes the message that was tapped, wherever it now is, then redraws the list.
					listener.adapter.items.remove(info);
					listener.adapter.notifyDataSetChanged();
				} else {
					((BaseActivity) listener.adapter.context).showToast("删除失败，请重试");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			((BaseActivity) listener.adapter.context).showToast("连接服务器失败，请重试");
		}
	}
}

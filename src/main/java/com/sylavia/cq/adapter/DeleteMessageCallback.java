package com.sylavia.cq.adapter;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.activity.BaseActivity;

class DeleteMessageCallback extends AjaxCallback<JSONObject> {
	final MessageDeleteListener listener;
	private final int position;
	
	DeleteMessageCallback(MessageDeleteListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		// A null body means the request failed. A return value of 1 means the server deleted the
		// message.
		if (json != null) {
			try {
				if (json.getInt("return") == 1) {
					if (listener.adapter.deleteButton != null) {
						listener.adapter.deleteButton.setVisibility(View.GONE);
					}
					// Removes the item at the position captured at bind time, then redraws the
					// list.
					listener.adapter.items.remove(position);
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

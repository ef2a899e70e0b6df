/*
 * Runs after the server answers an open-message request. It shows the message's URL in
 * WebViewActivity under a title chosen by type, then refreshes the message list. A null reply does
 * nothing.
 */
package com.sylavia.cq.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.activity.MessageActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.MsgInfo;

import org.json.JSONObject;

class OpenMessageCallback extends AjaxCallback<JSONObject> {
	final MessageAdapter adapter;
	private final MsgInfo info;
	
	OpenMessageCallback(MessageAdapter adapter, MsgInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void callback(String url, JSONObject json, AjaxStatus status) {
		if (json != null) {
			String title = "";
			// Types 1 and 2 share a title, and any other type leaves the title empty.
			switch (info.getType()) {
			case 1:
				title = "通知";
				break;
			
			case 2:
				title = "通知";
				break;
			
			case 3:
				title = "生活小提示";
				break;
			
			case 4:
				title = "社区福利";
				break;
			
			case 5:
				title = "新闻详情";
				break;
			}

			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("url", info.getUrl());
			bundle.putInt("btnCode", 0);

			Intent intent = new Intent(adapter.context, WebViewActivity.class);
			intent.putExtras(bundle);

			// The adapter's context must be a MessageActivity, or the cast on the next call
			// throws.
			adapter.context.startActivity(intent);
			
			((MessageActivity) adapter.context).onRefresh();
		}
	}
}

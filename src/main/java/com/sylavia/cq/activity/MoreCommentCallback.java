/*
 * Passes the comment list reply to MoreCommentActivity.handleComments, then finishes the list
 * refresh on its listView; both run on every reply, null json included.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class MoreCommentCallback extends AjaxCallback<JSONObject>{
		
		
		MoreCommentActivity activity;

		MoreCommentCallback(MoreCommentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {
			activity.handleComments(json);
			activity.finishListRefresh(activity.listView);
		}

}

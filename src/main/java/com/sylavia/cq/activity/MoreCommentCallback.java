package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Passes comment responses to MoreCommentActivity, then finishes the list refresh.
 */
class MoreCommentCallback extends c<JSONObject>{
		
		
		MoreCommentActivity activity;

		MoreCommentCallback(MoreCommentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(String url, JSONObject json, d status) {
			activity.handleComments(json);
			// Also runs when json is null.
			activity.finishListRefresh(activity.listView);
		}

}

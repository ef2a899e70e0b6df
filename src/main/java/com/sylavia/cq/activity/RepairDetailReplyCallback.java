/*
 * Passes the comments reply for RepairDetailActivity, null or not, to handleCommentsResult; the
 * detail itself arrives separately through RepairDetailCallback.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class RepairDetailReplyCallback extends AjaxCallback<JSONObject>{
		
		
		RepairDetailActivity activity;

		RepairDetailReplyCallback(RepairDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void callback(String url, JSONObject json, AjaxStatus status) {

			activity.handleCommentsResult(json);
			
		}

}

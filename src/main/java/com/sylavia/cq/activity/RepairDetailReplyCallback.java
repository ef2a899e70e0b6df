package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class RepairDetailReplyCallback extends c<JSONObject>{
		
		
		RepairDetailActivity activity;

		RepairDetailReplyCallback(RepairDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		public void a(String url, JSONObject json, d status) {

			// Comment results go to handleCommentsResult, separate from the detail handler.
			activity.handleCommentsResult(json);
			
		}

}

package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class MyPointCallback extends c<JSONObject>{
		
		
	MyPointActivity activity;

	MyPointCallback(MyPointActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {
		
			// There is no list to refresh. The response goes straight to showPoints.
			activity.showPoints(json);
			
		}

}

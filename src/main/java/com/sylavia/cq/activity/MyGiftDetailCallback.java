package com.sylavia.cq.activity;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class MyGiftDetailCallback extends c<JSONObject>{
		
		
	MyGiftActivity activity;

	MyGiftDetailCallback(MyGiftActivity activity) {
		this.activity = activity;
	}

		@Override
		public void a(String url, JSONObject json, d status) {

			// Unlike the gift list callbacks, this one finishes no list refresh.
			activity.onSignStateLoaded(json);

			
	
		}

}

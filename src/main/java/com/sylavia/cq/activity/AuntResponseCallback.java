package com.sylavia.cq.activity;

import org.json.JSONObject;

/**
 * 保姆列表请求的回调
 */
class AuntResponseCallback extends com.a.b.c<JSONObject>{
	
	final AuntActivity activity;
	
	AuntResponseCallback(AuntActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json,
			com.a.b.d status) {
		activity.onAuntsLoaded(json);
		activity.finishListRefresh(activity.listView);
	}
}

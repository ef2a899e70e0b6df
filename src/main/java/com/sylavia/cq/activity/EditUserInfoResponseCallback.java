package com.sylavia.cq.activity;

import org.json.JSONObject;

/**
 * 楼栋下单元列表请求的回调
 */
class EditUserInfoResponseCallback extends com.a.b.c<JSONObject>{
	
	final EditUserInfoActivity activity;
	
	EditUserInfoResponseCallback(EditUserInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(String url, JSONObject json,
			com.a.b.d status) {
		activity.onBuildingsLoaded(json);
	}
}

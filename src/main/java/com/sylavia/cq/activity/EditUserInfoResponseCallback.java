/*
 * Forwards each response body, possibly null, to EditUserInfoActivity.onUnitsLoaded and does
 * nothing else; the URL and AjaxStatus are ignored.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

/**
 * 楼栋下单元列表请求的回调
 */
class EditUserInfoResponseCallback extends AjaxCallback<JSONObject>{
	
	final EditUserInfoActivity activity;
	
	EditUserInfoResponseCallback(EditUserInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json,
			AjaxStatus status) {
		activity.onUnitsLoaded(json);
	}
}

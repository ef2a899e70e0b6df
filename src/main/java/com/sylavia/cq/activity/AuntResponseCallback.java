/*
 * Hands each list response, null or not, to the activity's onAuntsLoaded and only then ends the
 * pull-refresh state on that activity's listView; the AjaxStatus is ignored.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

/**
 * 保姆列表请求的回调
 */
class AuntResponseCallback extends AjaxCallback<JSONObject>{
	
	final AuntActivity activity;
	
	AuntResponseCallback(AuntActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callback(String url, JSONObject json,
			AjaxStatus status) {
		activity.onAuntsLoaded(json);
		activity.finishListRefresh(activity.listView);
	}
}

/*
 * Forwards the logged-in welfare response to onWelfareLoaded, ignoring url and status; a null
 * result becomes a connection-error toast there.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class WelfareCallback extends AjaxCallback<JSONObject> {
	final HomeFragment fragment;

	WelfareCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
		fragment.onWelfareLoaded(jsonObject);
	}

}

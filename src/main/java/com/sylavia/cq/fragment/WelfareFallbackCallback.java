/*
 * Forwards the logged-out welfare response to onWelfareLoaded, ignoring url and status, so it is
 * handled like the logged-in one.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class WelfareFallbackCallback extends AjaxCallback<JSONObject> {
	final HomeFragment fragment;

	WelfareFallbackCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
		fragment.onWelfareLoaded(jsonObject);
	}

}

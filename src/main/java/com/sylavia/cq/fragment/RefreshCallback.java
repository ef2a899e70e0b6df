/*
 * Forwards onResume's banner refresh to onHomeInfoLoaded, ignoring url and status, so refreshed
 * banners go through the same parsing.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class RefreshCallback extends AjaxCallback<JSONObject> {
	final HomeFragment fragment;

	RefreshCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
		fragment.onHomeInfoLoaded(jsonObject);
	}
}

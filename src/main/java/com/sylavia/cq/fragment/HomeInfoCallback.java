/*
 * Forwards the banner response to onHomeInfoLoaded for logged-in requests, ignoring url and
 * status; a null result becomes a connection-error toast there.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class HomeInfoCallback extends AjaxCallback<JSONObject> {
	final HomeFragment fragment;

	HomeInfoCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
		fragment.onHomeInfoLoaded(jsonObject);
	}

}

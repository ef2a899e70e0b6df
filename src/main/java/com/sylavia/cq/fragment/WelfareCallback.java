package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Logged-in welfare load; forwards to onWelfareLoaded.
 */
class WelfareCallback extends c<JSONObject> {
	final HomeFragment fragment;

	WelfareCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onWelfareLoaded(jsonObject);
	}

}

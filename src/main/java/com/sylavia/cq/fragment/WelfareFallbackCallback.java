package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Guest welfare load; forwards to onWelfareLoaded, same handling.
 */
class WelfareFallbackCallback extends c<JSONObject> {
	final HomeFragment fragment;

	WelfareFallbackCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onWelfareLoaded(jsonObject);
	}

}

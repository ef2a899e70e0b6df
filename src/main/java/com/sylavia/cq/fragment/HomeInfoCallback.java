package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Logged-in home info load; forwards to onHomeInfoLoaded.
 */
class HomeInfoCallback extends c<JSONObject> {
	final HomeFragment fragment;

	HomeInfoCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onHomeInfoLoaded(jsonObject);
	}

}

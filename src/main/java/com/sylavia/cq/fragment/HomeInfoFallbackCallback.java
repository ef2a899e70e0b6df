package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Guest home info load (street 0); forwards to onHomeInfoLoaded.
 */
class HomeInfoFallbackCallback extends c<JSONObject> {

	final HomeFragment fragment;

	HomeInfoFallbackCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onHomeInfoLoaded(jsonObject);
	}

}

package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

/**
 * Used by onResume's reload; shares onHomeInfoLoaded.
 */
class RefreshCallback extends c<JSONObject> {
	final HomeFragment fragment;

	RefreshCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onHomeInfoLoaded(jsonObject);
	}
}

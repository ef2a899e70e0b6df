package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;
import com.sylavia.cq.model.GiftInfo;

import org.json.JSONObject;

/**
 * Carries the clicked gift so the sign-state reply builds the page for that same gift.
 */
class SignStateCallback extends c<JSONObject> {

	final HomeFragment fragment;

	private final GiftInfo gift;

	SignStateCallback(HomeFragment fragment, GiftInfo gift) {
		this.fragment = fragment;
		this.gift = gift;
	}

	@Override
	public void a(String url, JSONObject jsonObject, d status) {
		fragment.onSignStateLoaded(gift, jsonObject);
	}

}

/*
 * Forwards the sign-up state response to onSignStateLoaded together with the welfare item that was
 * tapped, so the page opened afterwards describes that same item.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.model.GiftInfo;

import org.json.JSONObject;

class SignStateCallback extends AjaxCallback<JSONObject> {

	final HomeFragment fragment;

	private final GiftInfo gift;

	SignStateCallback(HomeFragment fragment, GiftInfo gift) {
		this.fragment = fragment;
		this.gift = gift;
	}

	@Override
	public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
		fragment.onSignStateLoaded(gift, jsonObject);
	}

}

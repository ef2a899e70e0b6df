/*
 * Captures the generic type Collection<GiftInfo> for Gson, so welfare JSON arrays parse into
 * GiftInfo elements.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GiftInfo;

import java.util.Collection;

class GiftListToken extends TypeToken<Collection<GiftInfo>> {
	final HomeFragment fragment;

	GiftListToken(HomeFragment fragment) {
		this.fragment = fragment;
	}
}

/*
 * Captures the generic type Collection<PlayViewInfo> for Gson, so banner JSON arrays parse into
 * PlayViewInfo elements.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.PlayViewInfo;

import java.util.Collection;

class PlayViewListToken extends TypeToken<Collection<PlayViewInfo>> {
	final HomeFragment fragment;

	PlayViewListToken(HomeFragment fragment) {
		this.fragment = fragment;
	}
}

/*
 * Gson type token for Collection<HouseInfo>; subclassing keeps the generic type readable at
 * runtime despite erasure.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.HouseInfo;

import java.util.Collection;

class PostHouseListType extends TypeToken<Collection<HouseInfo>> {
	
	PostHouseActivity activity;

	PostHouseListType(PostHouseActivity activity) {
		this.activity = activity;
	}
}

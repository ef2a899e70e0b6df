/*
 * Gson type token for Collection<HouseInfo>; the subclass keeps the element type visible to Gson.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.HouseInfo;

import java.util.Collection;

class HouseListType extends TypeToken<Collection<HouseInfo>> {
	
	MyHouseActivity activity;

	HouseListType(MyHouseActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token for Collection<NearByInfo>, used to read a JSON array of nearby places for
 * MapActivity, which it keeps.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.NearByInfo;

import java.util.Collection;

class MapNearByTypeToken extends TypeToken<Collection<NearByInfo>> {

	final MapActivity activity;

	MapNearByTypeToken(MapActivity activity) {
		this.activity = activity;
	}

}

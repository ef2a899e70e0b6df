/*
 * Gson type token for Collection<NearByInfo>; subclassing keeps the generic type readable at
 * runtime despite erasure.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.NearByInfo;

import java.util.Collection;

class NearByListType extends TypeToken<Collection<NearByInfo>> {
	
	NearByListActivity activity;

	NearByListType(NearByListActivity activity) {
		this.activity = activity;
	}
}

/*
 * Gson type token for Collection<CollectInfo>; subclassing keeps the generic type readable at
 * runtime despite erasure.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.CollectInfo;

import java.util.Collection;

class CollectListType extends TypeToken<Collection<CollectInfo>> {
	
	MyCollectActivity activity;

	CollectListType(MyCollectActivity activity) {
		this.activity = activity;
	}
}

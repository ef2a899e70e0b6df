/*
 * Gson type token for Collection<PointInfo>; subclassing keeps the generic type readable at
 * runtime despite erasure.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.PointInfo;

import java.util.Collection;

class PointListType extends TypeToken<Collection<PointInfo>> {
	
	PointHistoryActivity activity;

	PointListType(PointHistoryActivity activity) {
		this.activity = activity;
	}
}

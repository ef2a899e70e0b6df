/*
 * Gson type token for a Collection of RepairInfo, used to parse a JSON array of repairs into typed
 * objects.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.RepairInfo;

import java.util.Collection;

class RepairListTypeToken extends TypeToken<Collection<RepairInfo>> {

	final RepairListFragment fragment;

	RepairListTypeToken(RepairListFragment listFragment) {
		fragment = listFragment;
	}
}

/*
 * Gson type token for Collection<GiftInfo>; subclassing lets Gson read the erased generic type.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GiftInfo;

import java.util.Collection;

class GiftListType extends TypeToken<Collection<GiftInfo>> {
	
	MyGiftActivity activity;

	GiftListType(MyGiftActivity activity) {
		this.activity = activity;
	}
}

/*
 * Subclasses Gson's TypeToken so the erased element type of Collection<GiftInfo> survives to
 * runtime for deserialization.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GiftInfo;

import java.util.Collection;

class GiftListType extends TypeToken<Collection<GiftInfo>> {
    final LifeFragment owner;

    GiftListType(LifeFragment owner) {
        this.owner = owner;
    }
}

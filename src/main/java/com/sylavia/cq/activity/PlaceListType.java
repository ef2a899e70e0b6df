/*
 * Captures Collection<PlaceInfo> as a runtime TypeToken so Gson can deserialize place lists.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.PlaceInfo;

import java.util.Collection;

class PlaceListType extends TypeToken<Collection<PlaceInfo>> {
    final ChooseAddrActivity owner;

    PlaceListType(ChooseAddrActivity owner) {
        this.owner = owner;
    }
}

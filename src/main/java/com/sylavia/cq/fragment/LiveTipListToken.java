/*
 * Gson type token that carries Collection<LiveTipInfo>, so parsing code can see the element type
 * at runtime.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.LiveTipInfo;

import java.util.Collection;

class LiveTipListToken extends TypeToken<Collection<LiveTipInfo>> {
    final HomeFragment owner;

    LiveTipListToken(HomeFragment fragment) {
        owner = fragment;
    }
}

/*
 * Gson type token that carries Collection<PlayViewInfo>; LifeFragment.onPlayViewResponse uses it
 * to parse banner lists with their element type.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.PlayViewInfo;

import java.util.Collection;

class PlayViewListType extends TypeToken<Collection<PlayViewInfo>> {
    final LifeFragment owner;
    PlayViewListType(LifeFragment fragment) {
        owner = fragment;
    }
}

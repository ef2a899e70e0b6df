/*
 * Uses the same TypeToken pattern for Collection<LiveTipInfo>, keeping a reference to the
 * LifeFragment passed to its constructor.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.LiveTipInfo;

import java.util.Collection;

class LiveTipListType extends TypeToken<Collection<LiveTipInfo>> {
    final LifeFragment owner;

    LiveTipListType(LifeFragment owner) {
        this.owner = owner;
    }
}

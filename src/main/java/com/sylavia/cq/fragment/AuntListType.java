/*
 * Gson type token that carries Collection<AuntInfo>, so LifeFragment's aunt-list parsing can see
 * the element type at runtime.
 */
package com.sylavia.cq.fragment;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.AuntInfo;

import java.util.Collection;

class AuntListType extends TypeToken<Collection<AuntInfo>> {

    final LifeFragment owner;

    AuntListType(LifeFragment fragment) {
        owner = fragment;
    }
}

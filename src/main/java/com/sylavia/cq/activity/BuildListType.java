/*
 * Subclassing TypeToken keeps the generic type Collection<BuildInfo> at runtime so Gson can
 * deserialize build lists.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.BuildInfo;

import java.util.Collection;

class BuildListType extends TypeToken<Collection<BuildInfo>> {
    final ChooseBuildActivity owner;

    BuildListType(ChooseBuildActivity owner) {
        this.owner = owner;
    }
}

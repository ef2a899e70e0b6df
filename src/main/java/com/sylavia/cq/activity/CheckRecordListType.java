/*
 * Captures Collection<RecordInfo> as a runtime TypeToken so Gson can deserialize check record
 * lists.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.RecordInfo;

import java.util.Collection;

class CheckRecordListType extends TypeToken<Collection<RecordInfo>> {
    final CheckActivity owner;

    CheckRecordListType(CheckActivity owner) {
        this.owner = owner;
    }
}

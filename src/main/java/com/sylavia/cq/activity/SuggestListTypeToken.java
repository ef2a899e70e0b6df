/*
 * Subclasses Gson's TypeToken so that Collection<SuggestInfo> survives type erasure and Gson can
 * deserialize a suggestion list.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.SuggestInfo;

import java.util.Collection;

class SuggestListTypeToken extends TypeToken<Collection<SuggestInfo>>{
    final SuggestListActivity activity;
  
    SuggestListTypeToken(SuggestListActivity paramSuggestListActivity){
      this.activity = paramSuggestListActivity;
    }
}

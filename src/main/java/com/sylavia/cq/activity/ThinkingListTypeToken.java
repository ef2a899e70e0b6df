/*
 * Subclasses Gson's TypeToken so that Collection<ThinkingInfo> survives type erasure and Gson can
 * deserialize such a list.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.ThinkingInfo;

import java.util.Collection;

class ThinkingListTypeToken extends TypeToken<Collection<ThinkingInfo>>{
    final ThinkingActivity activity;
  
    ThinkingListTypeToken(ThinkingActivity paramThinkingActivity){
      this.activity = paramThinkingActivity;
    }
}

/*
 * Subclasses Gson's TypeToken so that Collection<GiftInfo> survives type erasure and Gson can
 * deserialize a gift list.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GiftInfo;

import java.util.Collection;

class GiftListTypeToken extends TypeToken<Collection<GiftInfo>>{
    final SearchResultActivity activity;
  
    GiftListTypeToken(SearchResultActivity paramSearchResultActivity){
      this.activity = paramSearchResultActivity;
    }
}

/*
 * Subclasses Gson's TypeToken so that Collection<GoverInfo> survives type erasure and Gson can
 * deserialize a list of GoverInfo.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.GoverInfo;

import java.util.Collection;

class GoverListTypeToken extends TypeToken<Collection<GoverInfo>>{
    final SearchResultActivity activity;
  
    GoverListTypeToken(SearchResultActivity paramSearchResultActivity){
      this.activity = paramSearchResultActivity;
    }
}

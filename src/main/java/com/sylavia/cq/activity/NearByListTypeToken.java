/*
 * Subclasses Gson's TypeToken so that Collection<NearByInfo> survives type erasure and Gson can
 * deserialize a list of NearByInfo entries.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.NearByInfo;

import java.util.Collection;

class NearByListTypeToken extends TypeToken<Collection<NearByInfo>>{
    final SearchResultActivity activity;
  
    NearByListTypeToken(SearchResultActivity paramSearchResultActivity){
      this.activity = paramSearchResultActivity;
    }
}

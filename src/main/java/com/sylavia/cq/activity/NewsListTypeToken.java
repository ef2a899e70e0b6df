/*
 * Subclasses Gson's TypeToken so that Collection<NewsInfo> survives type erasure and Gson can
 * deserialize a news list.
 */
package com.sylavia.cq.activity;

import com.google.gson.reflect.TypeToken;
import com.sylavia.cq.model.NewsInfo;

import java.util.Collection;

class NewsListTypeToken extends TypeToken<Collection<NewsInfo>>{
   final SearchResultActivity activity;
  
   NewsListTypeToken(SearchResultActivity paramSearchResultActivity){
     this.activity = paramSearchResultActivity;
   }
}

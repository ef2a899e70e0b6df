package com.sylavia.cq.activity;

import org.json.JSONObject;

class SearchResultCallback extends com.a.b.c<JSONObject> {
    final SearchResultActivity activity;
    
    SearchResultCallback(SearchResultActivity paramSearchResultActivity){
      super();
      this.activity = paramSearchResultActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onListResult(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

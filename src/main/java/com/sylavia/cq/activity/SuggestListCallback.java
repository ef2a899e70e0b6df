package com.sylavia.cq.activity;

import org.json.JSONObject;

class SuggestListCallback extends com.a.b.c<JSONObject> {
    final SuggestListActivity activity;
    
    SuggestListCallback(SuggestListActivity paramSuggestListActivity){
      super();
      this.activity = paramSuggestListActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onListResponse(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

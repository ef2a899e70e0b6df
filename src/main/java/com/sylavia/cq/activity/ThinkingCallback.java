package com.sylavia.cq.activity;

import org.json.JSONObject;

class ThinkingCallback extends com.a.b.c<JSONObject> {
    final ThinkingActivity activity;
  
    ThinkingCallback(ThinkingActivity paramThinkingActivity){
       super();
      this.activity = paramThinkingActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onListResponse(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

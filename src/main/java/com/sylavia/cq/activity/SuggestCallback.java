package com.sylavia.cq.activity;

import org.json.JSONObject;

class SuggestCallback extends com.a.b.c<JSONObject> {
  final SuggestActivity activity;
  
  SuggestCallback(SuggestActivity paramSuggestActivity){
     super();
     this.activity = paramSuggestActivity;
  }
  
  public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onSuggestResponse(paramJSONObject);
   }
}

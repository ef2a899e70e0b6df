package com.sylavia.cq.activity;

import org.json.JSONObject;

class SubscribeCallback extends com.a.b.c<JSONObject> {
   final SubscribeActivity activity;
  
   SubscribeCallback(SubscribeActivity paramSubscribeActivity){
     super();
     this.activity = paramSubscribeActivity;
   }
   
   public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
     activity.onBookResponse(paramJSONObject);
   }
}

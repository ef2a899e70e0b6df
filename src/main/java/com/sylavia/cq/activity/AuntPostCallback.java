package com.sylavia.cq.activity;

import org.json.JSONObject;

class AuntPostCallback extends com.a.b.c<JSONObject> {
    final AuntPostActivity activity;
    
    AuntPostCallback(AuntPostActivity paramAuntPostActivity){
       super();
       this.activity = paramAuntPostActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
       activity.onSubmitResult(paramJSONObject);
    }
}

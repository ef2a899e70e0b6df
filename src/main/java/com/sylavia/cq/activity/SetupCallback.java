package com.sylavia.cq.activity;

import org.json.JSONObject;

class SetupCallback extends com.a.b.c<JSONObject> {
    final SetupActivity activity;
    
    SetupCallback(SetupActivity paramSetupActivity){
      super();
      this.activity = paramSetupActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onVersionResult(paramJSONObject);
    }
}

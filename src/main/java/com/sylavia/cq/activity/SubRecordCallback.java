package com.sylavia.cq.activity;

import org.json.JSONObject;

class SubRecordCallback extends com.a.b.c<JSONObject> {
    final SubRecordActivity activity;
    
    SubRecordCallback(SubRecordActivity paramSubRecordActivity){
      super();
      this.activity = paramSubRecordActivity;
    }
    
    public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
      activity.onRecordsResult(paramJSONObject);
    }
}

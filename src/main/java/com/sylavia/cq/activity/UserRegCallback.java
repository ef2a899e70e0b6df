package com.sylavia.cq.activity;

import org.json.JSONObject;

class UserRegCallback extends com.a.b.c<JSONObject> {
  final UserRegActivity activity;
  UserRegCallback(UserRegActivity paramUserRegActivity){
      super();
      this.activity = paramUserRegActivity;
  }
  
  public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){	  
      activity.onRegisterResponse(paramJSONObject);
  }
}

/*
 * Forwards the JSON reply unchanged to UserRegActivity.onRegisterResponse. The AjaxStatus isn't
 * consulted, so that method sees null after a failed request.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class UserRegCallback extends AjaxCallback<JSONObject> {
  final UserRegActivity activity;
  UserRegCallback(UserRegActivity paramUserRegActivity){
      super();
      this.activity = paramUserRegActivity;
  }
  
  public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){	  
      activity.onRegisterResponse(paramJSONObject);
  }
}

/*
 * Forwards the JSON reply unchanged to SubscribeActivity.onBookResponse. The AjaxStatus isn't
 * consulted, so that method receives null when the request failed.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SubscribeCallback extends AjaxCallback<JSONObject> {
   final SubscribeActivity activity;
  
   SubscribeCallback(SubscribeActivity paramSubscribeActivity){
     super();
     this.activity = paramSubscribeActivity;
   }
   
   public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
     activity.onBookResponse(paramJSONObject);
   }
}

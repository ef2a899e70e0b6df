/*
 * Forwards the JSON reply unchanged to SuggestActivity.onSuggestResponse. The AjaxStatus isn't
 * consulted, so that method sees null after a failed request.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SuggestCallback extends AjaxCallback<JSONObject> {
  final SuggestActivity activity;
  
  SuggestCallback(SuggestActivity paramSuggestActivity){
     super();
     this.activity = paramSuggestActivity;
  }
  
  public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onSuggestResponse(paramJSONObject);
   }
}

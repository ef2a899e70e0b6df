/*
 * Hands the list reply to ThinkingActivity.onListResponse, then stops the list's refresh and
 * load-more indicators. The AjaxStatus isn't checked, so a failed request arrives here with a null
 * result.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class ThinkingCallback extends AjaxCallback<JSONObject> {
    final ThinkingActivity activity;
  
    ThinkingCallback(ThinkingActivity paramThinkingActivity){
       super();
      this.activity = paramThinkingActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onListResponse(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

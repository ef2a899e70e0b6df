/*
 * Relays the JSON reply to AuntPostActivity.onSubmitResult unchanged. The AjaxStatus is never
 * consulted, so that method also receives the null result AQuery passes after a failed request.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class AuntPostCallback extends AjaxCallback<JSONObject> {
    final AuntPostActivity activity;
    
    AuntPostCallback(AuntPostActivity paramAuntPostActivity){
       super();
       this.activity = paramAuntPostActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
       activity.onSubmitResult(paramJSONObject);
    }
}

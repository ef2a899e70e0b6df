/*
 * Forwards the JSON reply unchanged to SetupActivity.onVersionResult. The AjaxStatus isn't
 * consulted, so that method sees null after a failed request.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SetupCallback extends AjaxCallback<JSONObject> {
    final SetupActivity activity;
    
    SetupCallback(SetupActivity paramSetupActivity){
      super();
      this.activity = paramSetupActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onVersionResult(paramJSONObject);
    }
}

/*
 * Forwards the JSON reply unchanged to SubRecordActivity.onRecordsResult. The AjaxStatus isn't
 * consulted, so that method must also cope with a null result after a failed request.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SubRecordCallback extends AjaxCallback<JSONObject> {
    final SubRecordActivity activity;
    
    SubRecordCallback(SubRecordActivity paramSubRecordActivity){
      super();
      this.activity = paramSubRecordActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onRecordsResult(paramJSONObject);
    }
}

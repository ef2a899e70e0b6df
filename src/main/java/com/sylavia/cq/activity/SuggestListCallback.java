/*
 * Hands the list reply to onListResponse, then stops the list's refresh and load-more indicators.
 * The AjaxStatus isn't checked, so a failed request reaches both calls with a null result.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SuggestListCallback extends AjaxCallback<JSONObject> {
    final SuggestListActivity activity;
    
    SuggestListCallback(SuggestListActivity paramSuggestListActivity){
      super();
      this.activity = paramSuggestListActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onListResponse(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

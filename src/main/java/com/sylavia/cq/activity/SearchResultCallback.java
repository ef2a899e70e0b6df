/*
 * Passes the list reply to onListResult, then ends the list's refresh and load-more states.
 * Because the AjaxStatus isn't checked, this also runs after a failed request, with a null result.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class SearchResultCallback extends AjaxCallback<JSONObject> {
    final SearchResultActivity activity;
    
    SearchResultCallback(SearchResultActivity paramSearchResultActivity){
      super();
      this.activity = paramSearchResultActivity;
    }
    
    public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
      activity.onListResult(paramJSONObject);
      activity.finishListRefresh(activity.listView);
    }
}

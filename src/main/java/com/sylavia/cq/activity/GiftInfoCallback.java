/*
 * Forwards the JSON reply to SearchResultActivity.onSignStateResult together with the GiftInfo
 * captured at construction. The result is therefore applied to the gift that issued the request,
 * even when several requests are pending.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sylavia.cq.model.GiftInfo;

import org.json.JSONObject;

class GiftInfoCallback extends AjaxCallback<JSONObject> {
   final SearchResultActivity activity;
   private final GiftInfo gift;
   
   GiftInfoCallback(SearchResultActivity paramSearchResultActivity,GiftInfo paramGiftInfo){
     super();
     this.activity = paramSearchResultActivity;
     this.gift = paramGiftInfo;
   }
   
   public void callback(String paramString, JSONObject paramJSONObject, AjaxStatus status){
     activity.onSignStateResult(gift, paramJSONObject);
   }
}

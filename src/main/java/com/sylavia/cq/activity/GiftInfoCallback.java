package com.sylavia.cq.activity;

import com.sylavia.cq.model.GiftInfo;

import org.json.JSONObject;

class GiftInfoCallback extends com.a.b.c<JSONObject> {
   final SearchResultActivity activity;
   private final GiftInfo gift;
   
   GiftInfoCallback(SearchResultActivity paramSearchResultActivity,GiftInfo paramGiftInfo){
     super();
     this.activity = paramSearchResultActivity;
     this.gift = paramGiftInfo;
   }
   
   public void a(String paramString, JSONObject paramJSONObject, com.a.b.d status){
     activity.onSignStateResult(gift, paramJSONObject);
   }
}

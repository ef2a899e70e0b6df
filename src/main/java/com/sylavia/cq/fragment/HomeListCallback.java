package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class HomeListCallback extends AjaxCallback<JSONObject> {
    final LifeFragment owner;

    HomeListCallback(LifeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.onGiftResponse(json);
    }
}

package com.sylavia.cq.fragment;

import org.json.JSONObject;

class HomeListCallback extends com.a.b.c<JSONObject> {
    final LifeFragment owner;

    HomeListCallback(LifeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.onGiftResponse(json);
    }
}

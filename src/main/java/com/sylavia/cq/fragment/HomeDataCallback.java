package com.sylavia.cq.fragment;

import org.json.JSONObject;

class HomeDataCallback extends com.a.b.c<JSONObject> {
    final LifeFragment owner;

    HomeDataCallback(LifeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.onLifeTipsResponse(json);
    }
}

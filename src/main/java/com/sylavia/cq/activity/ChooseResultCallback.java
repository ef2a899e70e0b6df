package com.sylavia.cq.activity;

import org.json.JSONObject;

class ChooseResultCallback extends com.a.b.c<JSONObject> {
    final ChooseResultActivity owner;

    ChooseResultCallback(ChooseResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.handleOrderResult(json);
    }
}

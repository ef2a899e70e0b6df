package com.sylavia.cq.activity;

import org.json.JSONObject;

class ChooseAddrRetryCallback extends com.a.b.c<JSONObject> {
    final ChooseAddrActivity owner;

    ChooseAddrRetryCallback(ChooseAddrActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.handleDistrictList(json);
    }
}

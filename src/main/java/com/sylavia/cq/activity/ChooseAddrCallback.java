package com.sylavia.cq.activity;

import org.json.JSONObject;

class ChooseAddrCallback extends com.a.b.c<JSONObject> {
    final ChooseAddrActivity owner;

    ChooseAddrCallback(ChooseAddrActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.handleDistrictList(json);
    }
}

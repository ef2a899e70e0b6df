package com.sylavia.cq.activity;

import org.json.JSONObject;

class EditUserInfoCallback extends com.a.b.c<JSONObject> {
    final EditUserInfoActivity owner;

    EditUserInfoCallback(EditUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.onUpdateInfoResult(json);
    }
}

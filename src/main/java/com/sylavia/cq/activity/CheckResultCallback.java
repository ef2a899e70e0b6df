package com.sylavia.cq.activity;

import org.json.JSONObject;

class CheckResultCallback extends com.a.b.c<JSONObject> {
    final CheckActivity owner;

    CheckResultCallback(CheckActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.onSearchResult(json);
    }
}

package com.sylavia.cq.activity;

import org.json.JSONObject;

class BuildCallback extends com.a.b.c<JSONObject> {
    final ChooseBuildActivity owner;

    BuildCallback(ChooseBuildActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.handleBuildList(json);
    }
}

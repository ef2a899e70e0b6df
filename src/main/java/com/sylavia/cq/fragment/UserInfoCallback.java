package com.sylavia.cq.fragment;

import org.json.JSONObject;

class UserInfoCallback extends com.a.b.c<JSONObject> {
    final UserCenterFragment owner;

    UserInfoCallback(UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String url, JSONObject json, com.a.b.d meta) {
        this.owner.onPointsLoaded(json);
    }
}

package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class PlayViewRefreshCallback extends c<JSONObject>{
    final LifeFragment owner;

    PlayViewRefreshCallback(LifeFragment fragment) {
        owner = fragment;
    }

    /**
     * Used by onResume reloads and behaves like PlayViewLoadCallback, forwarding only the body.
     */
    @Override
    public void a(String url, JSONObject json, d status) {
        owner.onPlayViewResponse(json);
    }
}

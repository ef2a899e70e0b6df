package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class PlayViewLoadCallback extends c<JSONObject>{
    final LifeFragment owner;

    PlayViewLoadCallback(LifeFragment fragment) {
        owner = fragment;
    }

    /**
     * Shares onPlayViewResponse with PlayViewRefreshCallback; url and status are ignored.
     */
    @Override
    public void a(String url, JSONObject json, d status) {
        owner.onPlayViewResponse(json);
    }
}

package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class AuntListCallback extends c<JSONObject>{
    final LifeFragment owner;

    AuntListCallback(LifeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(String url, JSONObject json, d status) {
        // Passes only the JSON body to onAuntResponse, which handles null itself.
        owner.onAuntResponse(json);
    }
}

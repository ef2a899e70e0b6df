package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class GiftListCallback extends c<JSONObject>{
    final HomeFragment owner;

    GiftListCallback(HomeFragment fragment) {
        owner = fragment;
    }

    /**
     * Hands only the JSON body to onLiveLoaded; url and status are not used.
     */
    @Override
    public void a(String url, JSONObject json, d status) {
        owner.onLiveLoaded(json);
    }
}

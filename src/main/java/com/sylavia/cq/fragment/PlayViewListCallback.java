package com.sylavia.cq.fragment;

import com.a.b.c;
import com.a.b.d;

import org.json.JSONObject;

class PlayViewListCallback extends c<JSONObject>{
    final HomeFragment owner;

    PlayViewListCallback(HomeFragment fragment) {
        owner = fragment;
    }

    /**
     * Forwards only the JSON body to HomeFragment; url and status are ignored.
     */
    @Override
    public void a(String url, JSONObject json, d status) {
        owner.onNewMessageLoaded(json);
    }
}

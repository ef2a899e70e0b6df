/*
 * Hands the banner JSON from LifeFragment's first load to onPlayViewResponse. The url and status
 * are dropped, so that handler checks only for null.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class PlayViewLoadCallback extends AjaxCallback<JSONObject>{
    final LifeFragment owner;

    PlayViewLoadCallback(LifeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        owner.onPlayViewResponse(json);
    }
}

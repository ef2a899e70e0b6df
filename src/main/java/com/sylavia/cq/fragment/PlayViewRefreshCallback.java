/*
 * Used by LifeFragment.onResume's banner refresh. It forwards to the same onPlayViewResponse as
 * PlayViewLoadCallback, so both paths update the banners alike.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class PlayViewRefreshCallback extends AjaxCallback<JSONObject>{
    final LifeFragment owner;

    PlayViewRefreshCallback(LifeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        owner.onPlayViewResponse(json);
    }
}

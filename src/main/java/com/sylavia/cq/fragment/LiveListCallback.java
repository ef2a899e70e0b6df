/*
 * Forwards an AndroidQuery JSON callback to HomeFragment: the JSONObject goes to onLiveLoaded, and
 * the url and status are ignored.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class LiveListCallback extends AjaxCallback<JSONObject>{
    final HomeFragment owner;

    LiveListCallback(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        owner.onLiveLoaded(json);
    }
}

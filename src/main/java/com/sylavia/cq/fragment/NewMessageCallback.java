/*
 * Routes the JSONObject of a finished AndroidQuery call to HomeFragment.onNewMessageLoaded. The
 * url and status are dropped, so any handling of them rests there.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class NewMessageCallback extends AjaxCallback<JSONObject>{
    final HomeFragment owner;

    NewMessageCallback(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        owner.onNewMessageLoaded(json);
    }
}

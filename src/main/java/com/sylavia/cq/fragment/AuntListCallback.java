/*
 * Forwards an AndroidQuery JSON callback to LifeFragment, passing only the JSONObject to
 * onAuntResponse and ignoring the url and status.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class AuntListCallback extends AjaxCallback<JSONObject>{
    final LifeFragment owner;

    AuntListCallback(LifeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus status) {
        owner.onAuntResponse(json);
    }
}

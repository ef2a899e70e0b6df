/*
 * Request callback bound to one LifeFragment; it passes each finished request's JSON body to
 * onLifeTipsResponse and drops the url and AjaxStatus.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class LifeTipsCallback extends AjaxCallback<JSONObject> {
    final LifeFragment owner;

    LifeTipsCallback(LifeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.onLifeTipsResponse(json);
    }
}

/*
 * Forwards the JSON reply of the government home request to the owning fragment's
 * onGovernmentLoaded. The url and status are not read, so the fragment judges the reply from the
 * object alone.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class GovernmentCallback extends AjaxCallback<JSONObject> {

    private final GovernmentFragment owner;
    
    GovernmentCallback(GovernmentFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
        owner.onGovernmentLoaded(jsonObject);
    }
}

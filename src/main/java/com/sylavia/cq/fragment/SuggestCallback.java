/*
 * Forwards the JSON reply of the pushed-suggestion request to the owning fragment's
 * onSuggestLoaded. The url and status are not read, and a null object is handled there.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class SuggestCallback extends AjaxCallback<JSONObject> {

    private final GovernmentFragment owner;
    
    SuggestCallback(GovernmentFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void callback(String url, JSONObject jsonObject, AjaxStatus status) {
        owner.onSuggestLoaded(jsonObject);
    }
}

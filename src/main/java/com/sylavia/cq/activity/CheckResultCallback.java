/*
 * Hands the JSON body of a finished request to CheckActivity.onSearchResult; the url and
 * AjaxStatus are not passed on.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class CheckResultCallback extends AjaxCallback<JSONObject> {
    final CheckActivity owner;

    CheckResultCallback(CheckActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.onSearchResult(json);
    }
}

/*
 * Relays a finished JSON request to ChooseBuildActivity.handleBuildList; the url and AjaxStatus
 * are dropped, so the activity sees only the parsed body.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class BuildCallback extends AjaxCallback<JSONObject> {
    final ChooseBuildActivity owner;

    BuildCallback(ChooseBuildActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.handleBuildList(json);
    }
}

/*
 * Request callback bound to one UserCenterFragment; it passes each finished request's JSON body to
 * onPointsLoaded and drops the url and AjaxStatus.
 */
package com.sylavia.cq.fragment;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class PointsCallback extends AjaxCallback<JSONObject> {
    final UserCenterFragment owner;

    PointsCallback(UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.onPointsLoaded(json);
    }
}

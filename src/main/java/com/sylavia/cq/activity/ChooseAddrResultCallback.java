/*
 * Forwards the JSON body of a finished request to ChooseAddrActivity.handleUserResult; the url and
 * AjaxStatus are not passed on to the activity.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class ChooseAddrResultCallback extends AjaxCallback<JSONObject> {
    final ChooseAddrActivity owner;

    ChooseAddrResultCallback(ChooseAddrActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.handleUserResult(json);
    }
}

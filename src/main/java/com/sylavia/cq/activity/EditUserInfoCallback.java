/*
 * Routes the JSON body of a finished request to EditUserInfoActivity.onUpdateInfoResult; the url
 * and AjaxStatus are not passed on to the activity.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class EditUserInfoCallback extends AjaxCallback<JSONObject> {
    final EditUserInfoActivity owner;

    EditUserInfoCallback(EditUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.onUpdateInfoResult(json);
    }
}

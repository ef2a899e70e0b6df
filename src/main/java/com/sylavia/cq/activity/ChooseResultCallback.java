/*
 * Forwards the JSON body of a finished request to ChooseResultActivity.handleOrderResult; the url
 * and AjaxStatus are not passed on to it.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

class ChooseResultCallback extends AjaxCallback<JSONObject> {
    final ChooseResultActivity owner;

    ChooseResultCallback(ChooseResultActivity owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String url, JSONObject json, AjaxStatus meta) {
        this.owner.handleOrderResult(json);
    }
}

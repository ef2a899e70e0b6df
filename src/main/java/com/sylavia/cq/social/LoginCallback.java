/*
 * Passes the login response, null included, to LoginPresenter.handleLoginResult with loginType 0,
 * so this path never stores the user name or the fixed password in shared preferences.
 */
package com.sylavia.cq.social;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

class LoginCallback extends AjaxCallback<JSONObject> {

    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callback(String url, JSONObject jsonObj, AjaxStatus result) {
        presenter.handleLoginResult(jsonObj, 0);
    }

}

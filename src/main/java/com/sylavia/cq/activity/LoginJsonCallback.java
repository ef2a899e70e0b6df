package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

import com.sylavia.cq.social.LoginPresenter;

class LoginJsonCallback extends AjaxCallback<JSONObject> {

	/**
	 * holds the handler; the login activity is reached through its activity field
	 */
	final LoginPlatformHandler activity;

	LoginJsonCallback(LoginPlatformHandler activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		LoginPresenter presenter = new LoginPresenter(activity.activity);
		presenter.handleLoginResult(object, 1);
	}

}

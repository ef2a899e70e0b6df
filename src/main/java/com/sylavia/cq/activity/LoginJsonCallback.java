package com.sylavia.cq.activity;

import org.json.JSONObject;

import com.sylavia.cq.social.LoginPresenter;

class LoginJsonCallback extends com.a.b.c<JSONObject> {

	/**
	 * holds the handler; the login activity is reached through its activity field
	 */
	final LoginPlatformHandler activity;

	LoginJsonCallback(LoginPlatformHandler activity) {
		this.activity = activity;
	}

	@Override
	public void a(String url, JSONObject object, com.a.b.d status) {
		LoginPresenter presenter = new LoginPresenter(activity.activity);
		presenter.handleLoginResult(object, 1);
	}

}

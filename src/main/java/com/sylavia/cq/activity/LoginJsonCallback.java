/*
 * Takes the server's reply to the platform login request sent by LoginPlatformHandler and hands it
 * to handleLoginResult on a new LoginPresenter for that handler's LoginActivity.
 */
package com.sylavia.cq.activity;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import org.json.JSONObject;

import com.sylavia.cq.social.LoginPresenter;

class LoginJsonCallback extends AjaxCallback<JSONObject> {

	final LoginPlatformHandler handler;

	LoginJsonCallback(LoginPlatformHandler handler) {
		this.handler = handler;
	}

	@Override
	public void callback(String url, JSONObject object, AjaxStatus status) {
		// A new presenter for each reply; the url and status are not read.
		LoginPresenter presenter = new LoginPresenter(handler.activity);
		presenter.handleLoginResult(object, 1);
	}

}

/*
 * Finishes a third-party login. LoginPlatformListener sends message 0 with the platform's
 * PlatformDb. Its token and user name are posted to baseuser/qLogin while a progress dialog shows,
 * and the reply goes to LoginJsonCallback.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.PlatformDb;

import com.sylavia.cq.tools.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LoginPlatformHandler extends Handler {

	final LoginActivity activity;

	LoginPlatformHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String text = String.valueOf(msg.obj);

		switch (msg.what) {
		case 0: {
			// Only message 0 is handled, and its obj must be a PlatformDb or the cast fails.
			PlatformDb db = (PlatformDb) msg.obj;
			String userName = db.getUserName();
			String token = db.getToken();
			ProgressDialogUtils.showDialog(activity, "正在登录，请稍后...", false);
			Map<String, Object> params = new HashMap<String, Object>();
			// The same map object is filled after the url is built and before it is posted, so
			// both entries go with the request.
			String url = activity.buildApiUrl("baseuser/qLogin", params);
			// the platform's token is sent as the authorization code
			params.put("user.authorization_code", token);
			params.put("user.nickname", userName);
			activity.views.a(url, params, JSONObject.class,
					new LoginJsonCallback(this));
		}
			break;

		default:
			break;
		}

	}

}

/*
 * Receives ShareSDK authorization results for LoginActivity. Cancel and error only show a toast.
 * Completion hands the platform's PlatformDb to platformHandler, where the app's own login request
 * begins.
 */
package com.sylavia.cq.activity;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

class LoginPlatformListener implements PlatformActionListener {

	final LoginActivity activity;

	LoginPlatformListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		activity.showToast("用户取消");
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> hashMap) {
		System.out.println("action" + action);
		System.out.println(hashMap);
		// the PlatformDb goes to platformHandler as message 0, so the login request starts on its
		// thread
		PlatformDb db = plat.getDb();
		Message msg = new Message();
		msg.what = 0;
		msg.obj = db;

		// The handler reads what 0 and casts obj back to PlatformDb, so both must stay as set
		// here.
		activity.platformHandler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		System.out.println("action" + action);
		activity.showToast("登录出错");
	}

}

/*
 * Runs MainActivity's start-up steps on its thread: message 1 starts auto-login, and message 2
 * opens HomeActivity with extra 1, closes the progress dialog and finishes MainActivity.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.tools.ProgressDialogUtils;

class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			activity.autoLogin();
			break;
		case 2:
			activity.launchWithExtra(activity, HomeActivity.class, 1);
			ProgressDialogUtils.dismissDialog(activity);
			activity.finish();
			break;
		default:
			// Any other what value is ignored.
			return;
		}

	}

}

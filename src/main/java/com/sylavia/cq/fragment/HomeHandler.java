/*
 * Handles door outcomes and label updates. Codes 0 and 1 dismiss the progress dialog and the door
 * popup after a success or failure toast.
 */
package com.sylavia.cq.fragment;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.R;
import com.sylavia.cq.tools.ProgressDialogUtils;

class HomeHandler extends Handler {
	final HomeFragment fragment;

	HomeHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ProgressDialogUtils.dismissDialog(fragment.context3);
			fragment.showToast("开门成功！");
			fragment.doorPopup.dismiss();
			break;
		case 1:
			ProgressDialogUtils.dismissDialog(fragment.context3);
			fragment.showToast("开门失败！");
			fragment.doorPopup.dismiss();
			break;
		case 2:
			// msg.obj must be a String. It is shown only while logged out, because a logged-in
			// label comes from the user's own record.
			String s = (String) msg.obj;
			if (!fragment.isLoggedIn()) {
				fragment.viewFinder.a(R.id.label_community).a(s);
			}
			break;
		}
	}
}

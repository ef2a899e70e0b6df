/*
 * Posted by onDoorResult to the UI thread: it shows the given result text, then dismisses the
 * progress dialog and the door popup.
 */
package com.sylavia.cq.fragment;

import com.sylavia.cq.tools.ProgressDialogUtils;

class MessageRunnable implements Runnable {
	final HomeFragment fragment;

	private final String message;

	MessageRunnable(HomeFragment fragment, String message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public void run() {
		fragment.showToast(message);
		ProgressDialogUtils.dismissDialog(fragment.context3);
		fragment.doorPopup.dismiss();
	}
}

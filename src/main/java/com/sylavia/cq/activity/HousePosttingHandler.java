/*
 * Handles the outcome of an image upload for HousePosttingActivity: a url in message 0 goes on to
 * submitRental, while a missing url or message 1 closes the progress dialog and asks the user to
 * try again.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.tools.ProgressDialogUtils;

class HousePosttingHandler extends Handler {

	final HousePosttingActivity activity;

	HousePosttingHandler(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Any other what value is ignored.
		switch (msg.what) {
		case 0:
			// A null obj counts as a failed upload, the same as message 1.
			if (msg.obj != null) {
				String imgUrl = (String) msg.obj;
				activity.submitRental(imgUrl);
			} else {
				ProgressDialogUtils.dismissDialog(activity);
				activity.showToast("上传图片失败，请重试");
			}
			break;
		case 1:
			ProgressDialogUtils.dismissDialog(activity);
			activity.showToast("上传图片失败，请重试");
			break;
		}

	}

}

/*
 * Calls uploadPhotos with photoFiles as it stands when the job runs, not when the job is made.
 */
package com.sylavia.cq.activity;

class HousePosttingUploadRunnable implements Runnable {

	final HousePosttingActivity activity;

	HousePosttingUploadRunnable(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uploadPhotos(activity.photoFiles);
	}

}

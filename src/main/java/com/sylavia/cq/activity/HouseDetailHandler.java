package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

class HouseDetailHandler extends Handler {

	final HouseDetailActivity activity;

	HouseDetailHandler(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// message 0 is sent once HouseDetailLoadRunnable has filled cachedBitmaps
		case 0:
			// one thumbnail per photo, for as many photos as there are thumbnails; tag i is the
			// photo index the click listener reads
			int count = Math.min(activity.cachedBitmaps.size(), activity.imageViews.size());
			for (int i = 0; i < count; i++) {
				activity.imageViews.get(i).setImageBitmap(
						activity.cachedBitmaps.get(i));
				activity.imageViews.get(i).setTag(i);
				activity.imageViews.get(i).setOnClickListener(
						activity.clickListener);
			}
			break;
		default:
			return;
		}

	}

}

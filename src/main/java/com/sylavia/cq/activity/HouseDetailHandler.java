package com.sylavia.cq.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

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
			int count = activity.cachedBitmaps.size();
			// imageViews needs at least as many entries; tag i is the photo index the click
			// listener reads
			for (int i = 0; i < count; i++) {
				((ImageView) activity.imageViews.get(i)).setImageBitmap(
						(Bitmap) activity.cachedBitmaps.get(i));
				((ImageView) activity.imageViews.get(i)).setTag(i);
				((ImageView) activity.imageViews.get(i)).setOnClickListener(
						activity.clickListener);
			}
			break;
		default:
			return;
		}

	}

}

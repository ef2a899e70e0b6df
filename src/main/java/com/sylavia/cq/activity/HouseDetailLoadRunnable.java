/*
 * Background job that downloads each photo named in the house's photo field and makes two square
 * crops of it: one for the popup gallery and one for the thumbnails. When done it sends message 0
 * to the activity's handler.
 */
package com.sylavia.cq.activity;

import android.graphics.Bitmap;

import java.util.ArrayList;

class HouseDetailLoadRunnable implements Runnable {

	final HouseDetailActivity activity;

	HouseDetailLoadRunnable(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cachedBitmaps = new ArrayList<Bitmap>();
		activity.bitmaps = new ArrayList<Bitmap>();

		// Photo names are comma separated, and each one is added to the interface base url.
		String[] photos = activity.houseInfo.getHousePhoto().split(",");
		for (String string : photos) {
			activity.photoBitmap = activity.downloadBitmap("http://api.village.example/smart_village_interface/"
					+ string);

			// Gallery copy, sized screenWidth - 30, e.g. 690 on a 720-pixel screen; it is cut from
			// the original before photoBitmap is overwritten.
			Bitmap bitmap = activity.cropToSquare(activity.photoBitmap,
					activity.screenWidth - 30);
			activity.bitmaps.add(bitmap);

			// Thumbnail size screenWidth / 5 - 40, e.g. 104 on a 720-pixel screen.
			activity.photoBitmap = activity.cropToSquare(activity.photoBitmap,
					activity.screenWidth / 5 - 40);
			activity.cachedBitmaps.add(activity.photoBitmap);
		}
		// Sent only after both lists are full; entry i of bitmaps and of cachedBitmaps is the same
		// photo.
		activity.handler.sendEmptyMessage(0);
	}

}

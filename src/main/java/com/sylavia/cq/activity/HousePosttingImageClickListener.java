package com.sylavia.cq.activity;

import android.view.View;
import android.widget.ImageView;

import com.sylavia.cq.R;

class HousePosttingImageClickListener implements View.OnClickListener {

	final HousePosttingActivity activity;

	HousePosttingImageClickListener(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// stored before showPhotoMenu so its result goes to this image and mode
		activity.mode = (Integer) v.getTag(R.id.mode);
		activity.currentImage = (ImageView) v;
		activity.showPhotoMenu();
	}

}

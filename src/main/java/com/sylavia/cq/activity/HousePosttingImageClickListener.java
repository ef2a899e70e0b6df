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
		// the empty slot is tagged selected 1 (add a photo), a filled one 0 (delete it)
		activity.mode = (Integer) v.getTag(R.id.selected);
		activity.currentImage = (ImageView) v;
		activity.showPhotoMenu();
	}

}

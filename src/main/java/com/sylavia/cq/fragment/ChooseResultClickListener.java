/*
 * Click handler for the choose button in a map info window. It opens ChooseResultActivity with the
 * tapped repair's id and the fragment's current repair type.
 */
package com.sylavia.cq.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylavia.cq.activity.ChooseResultActivity;

class ChooseResultClickListener implements View.OnClickListener {

	final RepairMapFragment fragment;

	ChooseResultClickListener(RepairMapFragment mapFragment) {
		fragment = mapFragment;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer set by showInfoWindow; a view without a tag fails on
		// unboxing.
		int id = (Integer) v.getTag();
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		bundle.putInt("type", fragment.repairType);

		fragment.startActivityWithBundle(fragment.context,
				ChooseResultActivity.class, bundle);
	}
}

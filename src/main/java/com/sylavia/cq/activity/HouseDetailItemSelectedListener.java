/*
 * Keeps the photo popup's five indicator radios in step with the gallery, mapping positions 1 to 4
 * onto radio2 to radio5 and checking the result in the activity's radioGroup.
 */
package com.sylavia.cq.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylavia.cq.R;

class HouseDetailItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final HouseDetailActivity activity;

	HouseDetailItemSelectedListener(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

		view.setAlpha(1.0f);
		// Position 0 and any position past 4 keep radio1, e.g. a sixth photo at position 5 lights
		// the first indicator.
		int checkedId = R.id.radio1;

		switch (position) {
		case 1:
			checkedId = R.id.radio2;
			break;
		case 2:
			checkedId = R.id.radio3;
			break;
		case 3:
			checkedId = R.id.radio4;
			break;
		case 4:
			checkedId = R.id.radio5;
			break;
		default:
			break;
		}

		activity.radioGroup.check(checkedId);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}

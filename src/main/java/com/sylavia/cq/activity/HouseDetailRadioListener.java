/*
 * Turns the checked indicator radio into a gallery position, radio1 to radio5 giving 0 to 4, and
 * selects it in the activity's gallery.
 */
package com.sylavia.cq.activity;

import android.widget.RadioGroup;

import com.sylavia.cq.R;

class HouseDetailRadioListener implements RadioGroup.OnCheckedChangeListener {

	final HouseDetailActivity activity;

	HouseDetailRadioListener(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// radio1 or any other id gives position 0; radio3, for instance, selects the third photo
		// at position 2.
		int pos = 0;
		switch (checkedId) {
		case R.id.radio2:
			pos = 1;
			break;
		case R.id.radio3:
			pos = 2;
			break;
		case R.id.radio4:
			pos = 3;
			break;
		case R.id.radio5:
			pos = 4;
			break;
		default:
			break;
		}

		activity.gallery.setSelection(pos);

	}

}

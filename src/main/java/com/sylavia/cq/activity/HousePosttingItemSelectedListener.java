/*
 * Copies the selected gallery position onto HousePosttingActivity's typeGroup, checking radio1 to
 * radio5 for positions 0 to 4.
 */
package com.sylavia.cq.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylavia.cq.R;

class HousePosttingItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final HousePosttingActivity activity;

	HousePosttingItemSelectedListener(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		int checkedId = 0;

		switch (position) {
		case 0:
			checkedId = R.id.radio1;
			break;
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
		// Any position past 4 falls back to radio1, e.g. position 5.
		default:
			checkedId = R.id.radio1;
			break;
		}

		activity.typeGroup.check(checkedId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}

/*
 * Tells a tap from a drag, using the activity's touchMoved flag, so that only a plain tap closes
 * the picker popup.
 */
package com.sylavia.cq.activity;

import android.view.MotionEvent;
import android.view.View;

class HousePosttingTouchListener implements View.OnTouchListener {

	final HousePosttingActivity activity;

	HousePosttingTouchListener(HousePosttingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// 0 = touched without moving, 1 = moved; a plain tap dismisses the popup
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.touchMoved = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			activity.touchMoved = 1;
			break;
		case MotionEvent.ACTION_UP:
			// A move between down and up leaves touchMoved at 1, so a drag never closes the popup.
			if (activity.touchMoved == 0) {
				activity.pickerPopup.dismiss();
				// True consumes the closing tap; every other event returns false so the view
				// handles it as usual.
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

}

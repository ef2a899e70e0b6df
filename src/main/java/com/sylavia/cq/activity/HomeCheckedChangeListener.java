/*
 * Turns the checked bottom-menu radio of HomeActivity into a ViewPager page: home 0, neighbor 1,
 * message 2, protector 3, personal 4. Any page past the first needs an app session; without one it
 * goes back to the first button and replaces HomeActivity with LoginActivity.
 */
package com.sylavia.cq.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylavia.cq.R;

class HomeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final HomeActivity activity;

	HomeCheckedChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// An unknown id stays at page 0, which never needs a login.
		int pos = 0;
		switch (checkedId) {
		case R.id.main_menu_neighbor:
			pos = 1;
			break;
		case R.id.main_menu_message:
			pos = 2;
			break;
		case R.id.main_menu_protector:
			pos = 3;
			break;
		case R.id.main_menu_personal:
			pos = 4;
			break;
		default:
			break;
		}

		// every tab except the first one requires a login
		if (pos > 0 && !activity.hasAppSession()) {
			activity.showToast("请先登录！");
			// Checking the first button fires this listener again with pos 0, which takes the else
			// branch before HomeActivity closes.
			RadioButton home = (RadioButton) activity.menuRadioGroup.getChildAt(0);
			home.setChecked(true);
			activity.getApp().finishActivity(HomeActivity.class);
			activity.launch(activity, LoginActivity.class, null);
			activity.finish();
		} else {
			activity.viewPager.setCurrentItem(pos);
		}

	}

}

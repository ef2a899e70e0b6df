/*
 * Keeps HomeActivity's bottom menu in step with the ViewPager: the page index is used as the child
 * index of the radio to check. Swiping past the first page with no app session instead returns to
 * page 0, shows a toast and replaces HomeActivity with LoginActivity.
 */
package com.sylavia.cq.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {

	final HomeActivity activity;

	HomePageChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {

		// every page except the first one requires a login
		if (position > 0 && !activity.hasAppSession()) {
			activity.showToast("请先登录！");
			// Going back to page 0 sends onPageSelected again with position 0, which takes the
			// else branch.
			activity.viewPager.setCurrentItem(0);
			activity.getApp().finishActivity(HomeActivity.class);
			activity.launch(activity, LoginActivity.class, null);
			activity.finish();
		} else {
			// Assumes child i of the radio group matches page i, e.g. page 2 checks the third
			// button.
			RadioButton radioButton = (RadioButton) activity.menuRadioGroup.getChildAt(position);
			radioButton.setChecked(true);
		}

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}

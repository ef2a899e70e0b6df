/*
 * Keeps RepairFindActivity's left and right title tabs in step with its ViewPager: on each page
 * selection applyTabStyle gives one tab style 0 and the other style 1, and the scroll callbacks do
 * nothing.
 */
package com.sylavia.cq.activity;

import android.support.v4.view.ViewPager;

import com.sylavia.cq.R;

class RepairFindPageListener implements ViewPager.OnPageChangeListener{
	
	RepairFindActivity activity;
	RepairFindPageListener(RepairFindActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// highlight the tab that belongs to the shown page
		if(position==0){
				RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_left),0);
				RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_right),1);
			
		}else{
			// Any position other than 0 counts as the right tab's page, so position 1 gives the
			// right tab style 0 and the left style 1.
			RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_left),1);
			RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_right),0);
		} 
	}
	

}

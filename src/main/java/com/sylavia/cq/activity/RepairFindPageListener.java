package com.sylavia.cq.activity;

import android.support.v4.view.aj;

import com.sylavia.cq.R;

class RepairFindPageListener implements aj{
	
	RepairFindActivity activity;
	RepairFindPageListener(RepairFindActivity activity){
		this.activity=activity;
		
	}

	/**
	 * Left empty. Only the position override below restyles the tabs.
	 */
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void b(int state) {
		
	}

	/**
	 * Position 0 gives the left tab style 0 and the right tab style 1. Every other position swaps
	 * them, so only two pages are told apart.
	 */
	@Override
	public void a(int position) {
		// highlight the tab that belongs to the shown page
		if(position==0){
				RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_left),0);
				RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_right),1);
			
		}else{
			RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_left),1);
			RepairFindActivity.applyTabStyle(activity, activity.titleBar.a(R.id.RepairFind_tv_right),0);
		} 
	}
	

}

/*
 * Runnable that passes the service URL of the repair record's photo to saveShareImage and keeps
 * the result in shareTitle.
 */
package com.sylavia.cq.activity;

class RepairPhotoTask implements Runnable{
	
	RepairDetailActivity activity;
	RepairPhotoTask(RepairDetailActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void run() {
		
		activity.shareTitle=activity.saveShareImage("http://api.portal.example/service/"+activity.repairInfo.getPhoto());
		
	}
	
}

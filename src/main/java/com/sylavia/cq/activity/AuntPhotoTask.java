/*
 * Runnable that passes the service URL of the aunt's photo to saveShareImage and stores the result
 * in shareText.
 */
package com.sylavia.cq.activity;

class AuntPhotoTask implements Runnable{
	
	AuntDetailActivity activity;
	AuntPhotoTask(AuntDetailActivity activity){
		this.activity=activity;
		
	}

	@Override
	public void run() {
		activity.shareText=activity.saveShareImage("http://api.portal.example/service/"+activity.aunt.getPhoto());
		
		
		
	}
	
}

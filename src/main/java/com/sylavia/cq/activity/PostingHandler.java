/*
 * Receives ImageUploadTask's outcome for PostingActivity: message 0 with a path continues with
 * pushWish, while message 1, or a 0 without a path, closes the progress dialog and shows an
 * upload-failed toast.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.tools.ProgressDialogUtils;

class PostingHandler extends Handler {
	
	
	PostingActivity activity;
	
	PostingHandler(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if(msg.obj!=null){
            	String path=(String) msg.obj;
	               activity.pushWish(path);
	           
            }else{
            	 ProgressDialogUtils.dismissDialog(activity);
            	 activity.showToast("上传图片失败，请重试");
            }
			
			break;

			case 1:
				 ProgressDialogUtils.dismissDialog(activity);
				activity.showToast("上传图片失败，请重试");
				break;
		// Any other what value is ignored.
		default:
			break;
		}
	}

}

/*
 * Receives AuntPostUploadTask's outcome on the thread that created the handler. Message what 0
 * carrying a photo string goes on to submitAunt. What 0 without a string, and what 1, both close
 * the progress dialog and show the upload-failed toast.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.tools.ProgressDialogUtils;

class AuntPostUploadHandler extends Handler {
   final AuntPostActivity activity;
    
   AuntPostUploadHandler(AuntPostActivity paramAuntPostActivity){
      this.activity = paramAuntPostActivity;
   }
    
   public void handleMessage(Message paramMessage){
     super.handleMessage(paramMessage);
     
     switch (paramMessage.what) {
     case 0:
    	// Only the failure branches dismiss the progress dialog; on this path it stays open while
    	// submitAunt continues.
    	if (paramMessage.obj!=null) {
    		String photo = (String)paramMessage.obj;
    		activity.submitAunt(photo);
    	}else{
    		ProgressDialogUtils.dismissDialog(activity);
            activity.showToast("上传头像失败，请重试");
    	}
        break;
     case 1:
    	ProgressDialogUtils.dismissDialog(activity);
        activity.showToast("上传头像失败，请重试");  
       break;
     }
   }
}

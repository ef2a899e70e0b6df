/*
 * Uploads activity.photoFile to the upload/doUpload endpoint and reports the outcome to
 * activity.handler. A reply whose return field is 1 becomes message what 0 carrying the data
 * string. A null reply, any other return code, or JSON that fails to parse or lacks a field
 * becomes what 1. The upload call blocks whichever thread runs this Runnable.
 */
package com.sylavia.cq.activity;

import android.os.Message;

import com.sylavia.cq.tools.UploadUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AuntPostUploadTask implements Runnable {
    final AuntPostActivity activity;
    
    AuntPostUploadTask(AuntPostActivity paramAuntPostActivity){
      this.activity = paramAuntPostActivity;
    }
    
    public void run(){
     String str = UploadUtil.uploadImg(activity.photoFile, activity.buildApiUrl("upload/doUpload", new HashMap<String, Object>()));
     if(str != null){
         JSONObject jsonObject;
         try {
	    	 jsonObject = new JSONObject(str);
	         // getInt throws JSONException when return is missing or not numeric, which lands in
	         // the catch and reports what 1.
	         if(jsonObject.getInt("return") == 1){
	        	 str = jsonObject.getString("data");
	        	 Message message = activity.handler.obtainMessage(0);
	             message.obj = str;
	             message.sendToTarget();
	         }else{
	             activity.handler.obtainMessage(1).sendToTarget();
	         }         
         } catch (JSONException e) {
			e.printStackTrace();
			activity.handler.obtainMessage(1).sendToTarget();
		 }  
       }else{
    	   activity.handler.obtainMessage(1).sendToTarget();
       }
     
    }
}

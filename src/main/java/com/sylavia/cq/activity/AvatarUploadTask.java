/*
 * Uploads the owner's photoFile to the upload/doUpload endpoint and reports the outcome to the
 * owner's handler. Message 0 carries the returned data string, or null. Message 1 means there was
 * no response or the JSON could not be parsed.
 */
package com.sylavia.cq.activity;

import android.os.Message;

import com.sylavia.cq.tools.UploadUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadTask implements Runnable {
    final EditUserInfoActivity owner;

    AvatarUploadTask(EditUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Map<String, Object> methodParams2 = new HashMap();
        String url = this.owner.buildApiUrl("upload/doUpload", methodParams2);
        String result = UploadUtil.uploadImg(this.owner.photoFile, url);
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                // Only a String "data" value is kept. A value of any other type gives null, which
                // is sent as a failed upload. A missing "data" key throws and takes the catch path
                // instead.
                String imsi = json.get("data") instanceof String ? (String) json.get("data") : null;
                Message msg = this.owner.handler.obtainMessage(0);
                msg.obj = imsi;
                msg.sendToTarget();
            } catch (JSONException e) {
                this.owner.handler.obtainMessage(1).sendToTarget();
                e.printStackTrace();
            }
        } else {
            this.owner.handler.obtainMessage(1).sendToTarget();
        }
    }
}

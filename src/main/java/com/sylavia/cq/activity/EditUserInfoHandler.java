/*
 * Handles the messages AvatarUploadTask posts on this handler's thread. Message 0 with a non-null
 * data string continues into owner.submitInfo. Message 0 with null obj, or message 1, closes the
 * progress dialog and shows a retry toast.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

import com.sylavia.cq.tools.ProgressDialogUtils;

class EditUserInfoHandler extends Handler {
    final EditUserInfoActivity owner;

    EditUserInfoHandler(EditUserInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (msg.obj != null) {
                    String imsi = (String) msg.obj;
                    this.owner.submitInfo(imsi);
                } else {
                    ProgressDialogUtils.dismissDialog(this.owner);
                    this.owner.showToast("上传头像失败，请重试");
                }
                break;
            case 1:
                ProgressDialogUtils.dismissDialog(this.owner);
                this.owner.showToast("上传头像失败，请重试");
                break;
        }
    }
}

/*
 * Translates ShareSDK's per-platform results into what-2 messages for ShareHelper's handler, with
 * arg1 set to 1 for complete, 2 for error and 3 for cancel, and the action in arg2. Sending
 * through the handler moves the notification work onto the handler's thread, whichever thread the
 * SDK calls back on.
 */
package com.sylavia.cq.social;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {
    final ShareHelper helper;

    ShareListener(ShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = 2; // 状态
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        msg.setTarget(helper.handler);
        msg.sendToTarget();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 2; // 状态
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        msg.setTarget(helper.handler);
        msg.sendToTarget();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = 2; // 状态
        msg.arg1 = 2;
        msg.arg2 = action;
        // The error case carries the Throwable in obj instead of the platform.
        msg.obj = t;
        msg.setTarget(helper.handler);
        msg.sendToTarget();
    }
}

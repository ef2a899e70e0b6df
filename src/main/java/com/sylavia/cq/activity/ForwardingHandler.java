/*
 * Runs the owner's handleMessage on the looper of the thread that created this handler.
 */
package com.sylavia.cq.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 将消息转发至activity
 */
class ForwardingHandler extends Handler {
    final BaseActivity owner;

    ForwardingHandler(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.handleMessage(msg);
    }
}

/*
 * Dialog button listener that posts message 0 to the owner's handler. The boxed dialogCode goes in
 * obj, so the owner can tell which dialog's button was pressed.
 */
package com.sylavia.cq.activity;

import android.content.DialogInterface;
import android.os.Message;

class SendMessageClickListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;
    private final int dialogCode;

    SendMessageClickListener(BaseActivity owner, int dialogCode) {
        this.owner = owner;
        this.dialogCode = dialogCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Message msg = owner.getHandler().obtainMessage(0);
        msg.obj = dialogCode;
        msg.sendToTarget();
    }
}

package com.sylavia.cq.activity;

import android.content.DialogInterface;
import android.os.Message;

class SendMessageClickListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;
    private final int messageWhat;

    SendMessageClickListener(BaseActivity owner, int messageWhat) {
        this.owner = owner;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Message msg = owner.getHandler().obtainMessage(0);
        msg.obj = messageWhat;
        msg.sendToTarget();
    }
}

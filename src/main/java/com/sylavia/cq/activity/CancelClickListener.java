/*
 * Dialog button listener with an empty body; a click adds no action beyond what the dialog itself
 * does.
 */
package com.sylavia.cq.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;

    CancelClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

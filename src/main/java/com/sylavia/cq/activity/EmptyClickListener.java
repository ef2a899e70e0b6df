/*
 * Dialog button listener with an empty body, behaving like CancelClickListener; clicks trigger no
 * extra action.
 */
package com.sylavia.cq.activity;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;

    EmptyClickListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

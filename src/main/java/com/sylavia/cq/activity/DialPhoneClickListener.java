/*
 * Dialog button listener that opens the dialer with the stored number filled in. ACTION_DIAL only
 * shows the number; it does not place the call.
 */
package com.sylavia.cq.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialPhoneClickListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;
    private final String phoneNumber;

    DialPhoneClickListener(BaseActivity owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For phoneNumber "12345" the data URI becomes tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.startActivity(intent);
    }
}

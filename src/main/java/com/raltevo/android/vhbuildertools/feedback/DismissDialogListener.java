/*
 * Closes whichever dialog was clicked, for any button, and does not keep the constructor argument.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.DialogInterface;

import com.zalbetia.digital.mobilesdk.d0;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(d0 dialog) {

    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

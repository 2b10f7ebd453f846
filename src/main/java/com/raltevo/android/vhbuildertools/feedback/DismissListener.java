/*
 * Dialog click handler that dismisses the clicked dialog whichever button was pressed; the
 * constructor argument is accepted but not stored.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(com.zalbetia.digital.mobilesdk.d0 host) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

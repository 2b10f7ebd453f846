/*
 * Dialog click listener that first closes the dialog and then reports FeedbackAction.replace to
 * the stored callback, whichever button was pressed.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.DialogInterface;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final QueryCallback callback;

    public DialogChoiceListener(com.zalbetia.digital.mobilesdk.d0 parent, QueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(FeedbackAction.replace);
    }
}

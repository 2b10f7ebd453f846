/*
 * Dismisses the dialog, then reports FeedbackAction.ok to the callback; the d0 argument is not
 * kept.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.content.DialogInterface;

import com.zalbetia.digital.mobilesdk.d0;

public class OkClickListener implements DialogInterface.OnClickListener {
    public final QueryCallback callback;

    public OkClickListener(d0 context, QueryCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onResult(FeedbackAction.ok);
    }
}

/*
 * Background task that first closes any dialog held in field c of the d0 singleton. It then hands
 * the videoTimeLimitation event to the presenter's J object through t, with a VideoLimitCallback
 * built on this task and that object's L value.
 */
package com.raltevo.android.vhbuildertools.feedback;

import android.app.Dialog;

public class DismissVideoLimitTask extends BackgroundTask {
    public final String dialogMessage;
    public final String dialogTitle;
    public final com.zalbetia.digital.mobilesdk.f presenter;

    public DismissVideoLimitTask(com.zalbetia.digital.mobilesdk.f presenter, String title, String message) {
        this.presenter = presenter;
        this.dialogTitle = title;
        this.dialogMessage = message;
    }

    @Override
    public final void execute() {
        // Close the dialog that is currently shown, if any
        com.zalbetia.digital.mobilesdk.d0 dialogHost = com.zalbetia.digital.mobilesdk.d0.i();
        Dialog dialog = dialogHost.c;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference after the dismiss keeps a later run from dismissing the same
            // dialog a second time.
            dialogHost.c = null;
        }
        com.zalbetia.digital.mobilesdk.d controller = this.presenter.J;
        com.zalbetia.digital.mobilesdk.c2 params = controller.L;
        controller.t(EventType.videoTimeLimitation, new VideoLimitCallback(this), params);
    }
}

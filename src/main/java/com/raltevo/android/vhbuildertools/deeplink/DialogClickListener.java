/*
 * Click listener that runs a stored no-argument action and then dismisses a
 * CallbackBottomSheetDialog. The mode field only selects a switch branch, and both branches do the
 * same two steps in the same order.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import android.view.View;

import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final Function0 action;
    public final CallbackBottomSheetDialog dialog;
    /**
     * Any value, including 0, gives the same behaviour.
     */
    public final int mode;

    public DialogClickListener(Function0 action, CallbackBottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.action = action;
        this.dialog = dialog;
    }

    // Every mode runs the action and then closes the dialog.
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The action runs before dismissal, so it still sees the dialog open; if it
                // throws, the dialog stays open.
                this.action.invoke();
                this.dialog.dismiss();
                return;
            default:
                this.action.invoke();
                this.dialog.dismiss();
                return;
        }
    }
}

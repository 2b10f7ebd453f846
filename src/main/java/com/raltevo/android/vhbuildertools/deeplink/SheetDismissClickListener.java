/*
 * Click listener that runs a stored no-argument action and then dismisses a BottomSheetDialog. The
 * mode value only selects a switch branch, and both branches run the same two steps in the same
 * order.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final Function0 action;
    public final BottomSheetDialog sheet;
    /**
     * Any value, including 0, gives the same behaviour.
     */
    public final int mode;

    public SheetDismissClickListener(Function0 action, BottomSheetDialog sheet, int mode) {
        this.mode = mode;
        this.action = action;
        this.sheet = sheet;
    }

    // Every mode runs the action and then closes the sheet.
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The action runs before dismissal; if it throws, the sheet is not dismissed.
                this.action.invoke();
                this.sheet.dismiss();
                return;
            default:
                this.action.invoke();
                this.sheet.dismiss();
                return;
        }
    }
}

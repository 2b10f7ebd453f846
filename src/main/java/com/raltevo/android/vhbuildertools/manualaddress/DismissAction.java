package com.raltevo.android.vhbuildertools.manualaddress;

import com.raltevo.android.vhbuildertools.navigation3.ItemActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss callback with its action chosen by switching_field: 0 and 1 dismiss, and every other
 * value hides the item by setting visible to false.
 */
public final class DismissAction implements Function0 {
    public final int switching_field;
    public final ItemActions value;

    public DismissAction(ItemActions value, int switching_field) {
        this.switching_field = switching_field;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.value.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.value.dismiss();
                return Unit.INSTANCE;
            default:
                this.value.setVisible(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

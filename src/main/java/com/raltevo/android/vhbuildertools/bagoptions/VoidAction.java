/*
 * Adapts an UnlimitedDeliveryHelper into a Kotlin Function0 whose invoke closes the helper's sheet
 * by calling dismiss on getSheetViewHolder().
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds dismiss the helper's sheetViewHolder and return Unit, so kind does not change
 * behaviour.
 */
public final class VoidAction implements Function0 {
    public final int kind;
    /**
     * Must be non-null and must return a non-null sheet holder when invoked, or invoke throws
     * NullPointerException.
     */
    public final UnlimitedDeliveryHelper target;

    public VoidAction(UnlimitedDeliveryHelper unlimitedDeliveryHelper, int kind) {
        this.kind = kind;
        this.target = unlimitedDeliveryHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.getSheetViewHolder().dismiss();
                return Unit.INSTANCE;
            default:
                this.target.getSheetViewHolder().dismiss();
                return Unit.INSTANCE;
        }
    }
}

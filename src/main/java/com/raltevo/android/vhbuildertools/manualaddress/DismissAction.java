package com.raltevo.android.vhbuildertools.manualaddress;

import com.ramcosta.composedestinations.result.ResultBackNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss callback with its action chosen by switching_field: 0 and 1 dismiss, and every other
 * value hides the item by setting visible to false.
 * The target is compose-destinations' ResultBackNavigator: dismiss is navigateBack(), and the
 * visible flag is the Boolean result it sets.
 */
public final class DismissAction implements Function0 {
    public final int switching_field;
    public final ResultBackNavigator value;

    public DismissAction(ResultBackNavigator value, int switching_field) {
        this.switching_field = switching_field;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                this.value.navigateBack();
                return Unit.INSTANCE;
            case 1:
                this.value.navigateBack();
                return Unit.INSTANCE;
            default:
                this.value.setResult(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

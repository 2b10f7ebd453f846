/*
 * Holds a float and a label for one of two composables. The (value, label, changed) constructor
 * sets variant 0, which selects ProgressHeader.TitledProgressBar. The (label, value, changed)
 * constructor sets variant 1, which selects QualityValuesKt.showLabeledIndicator. Both calls
 * receive the value, the adjusted flags, the composer and then the label, in that order.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringContentLambda implements Function2 {
    public final int changed;
    public final float value;
    // Selects which composable is invoked.
    public final int variant;
    public final String label;

    public StringContentLambda(float value, String label, int changed) {
        this.variant = 0;
        this.value = value;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (i) {
            case 0:
                // The passed flags are ignored. The stored changed value with bit 0 set goes
                // through updateChangedFlags.
                ProgressHeader.TitledProgressBar(this.value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.label);
                return Unit.INSTANCE;
            default:
                QualityValuesKt.showLabeledIndicator(this.value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.label);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the argument order, with label first, tells this constructor apart from the variant 0
     * one.
     */
    public StringContentLambda(String label, float value, int changed) {
        this.variant = 1;
        this.label = label;
        this.value = value;
        this.changed = changed;
    }
}

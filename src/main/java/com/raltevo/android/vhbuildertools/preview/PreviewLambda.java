/*
 * Re-invokes one of two composables with a captured int, two strings and change flags, and the
 * constructor used decides which one. The Integer argument is unboxed but unused. Both branches
 * pass updateChangedFlags(changed | 1).
 */
package com.raltevo.android.vhbuildertools.preview;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeaderKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {

    public final int variant;
    public final int value;
    public final String firstText;
    public final String secondText;
    public final int changed;

    /**
     * Putting the int first selects variant 1, which calls ApplicationStepHeader.
     */
    public PreviewLambda(int label, String hintText, String clearContentDescription, int $changed) {
        this.variant = 1;
        this.value = label;
        this.firstText = hintText;
        this.secondText = clearContentDescription;
        this.changed = $changed;
    }

    /**
     * Putting the strings first and the int after selects variant 0, which calls PreviewField.
     */
    public PreviewLambda(String description, String onClear, int currentStep, int $changed) {
        this.variant = 0;
        this.firstText = description;
        this.secondText = onClear;
        this.value = currentStep;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both callees take the int and the flags before the composer and the strings,
                // which differs from the constructor order.
                PreviewFieldKt.PreviewField(this.value, flags, composer, this.firstText, this.secondText);
                return Unit.INSTANCE;
            // Only variants 0 and 1 are ever set, so the default branch handles variant 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ApplicationStepHeaderKt.ApplicationStepHeader(this.value, flags2, composer2, this.firstText, this.secondText);
                return Unit.INSTANCE;
        }
    }
}

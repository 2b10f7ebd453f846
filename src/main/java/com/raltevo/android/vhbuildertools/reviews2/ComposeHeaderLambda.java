/*
 * Captures every argument of a titled progress bar composable and replays them when invoked with a
 * Composer and a flags value. invoke casts the first argument to Composer and forwards each
 * captured field unchanged to ProgressBarKt.TitledProgressBar, with endLabel as the label
 * argument. It then returns Unit. The flags argument is unboxed and discarded, so only the
 * captured changed value decides the flags passed on.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeHeaderLambda implements Function2 {
    public final float value;
    public final String title;
    public final Modifier modifier;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final int count;
    public final boolean highlighted;
    public final String startLabel;
    public final String endLabel;
    /**
     * Change flags captured at construction. invoke sets bit 0 and runs them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed through untouched as the last argument of TitledProgressBar, with no adjustment.
     */
    public final int defaults;

    public ComposeHeaderLambda(float value, String title, Modifier modifier, long firstColor, long secondColor, long thirdColor, int count, boolean highlighted, String startLabel, String endLabel, int changed, int defaults) {
        this.value = value;
        this.title = title;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.count = count;
        this.highlighted = highlighted;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        String label = this.endLabel;
        int defaultFlags = this.defaults;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // changed is ORed with 1 before the Compose runtime adjusts it. For example, a stored 6
        // becomes 7 and a stored 7 stays 7.
        ProgressBarKt.TitledProgressBar(this.value, this.title, this.modifier, this.firstColor, this.secondColor, this.thirdColor, this.count, this.highlighted, this.startLabel, label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}

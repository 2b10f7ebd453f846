/*
 * Captures a progress value, a highlight state, two colors and a count. When invoked with a
 * Composer, it calls ProgressBarKt.ProgressBar with them and returns Unit. The passed flags are
 * unboxed and then ignored.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class LayoutContentLambda implements Function2 {
    public final float value;
    public final boolean highlighted;
    public final long firstColor;
    public final long secondColor;
    public final int count;
    public final int changed;

    public LayoutContentLambda(float value, boolean highlighted, long firstColor, long secondColor, int count, int changed) {
        this.value = value;
        this.highlighted = highlighted;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Flags come from the stored changed value with bit 0 forced on. For example, 0 becomes 1
        // before updateChangedFlags adjusts it.
        ProgressBarKt.ProgressBar(this.value, this.highlighted, this.firstColor, this.secondColor, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Draws one float value through one of four composables picked by variant: 0 a score row, 1 a
 * progress bar, 2 an average indicator, and any other value a rating bar. invoke ignores the
 * passed flags and forwards the stored changed value with bit 0 set through updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ThemedContentLambda implements Function2 {
    // Selects which composable is invoked.
    public final int variant;
    public final float value;
    public final int changed;

    /**
     * Parameters arrive as changed, variant, value. The variant is stored unchecked, so anything
     * outside 0 to 2 reaches drawRatingBar.
     */
    public ThemedContentLambda(int changed, int variant, float value) {
        this.variant = variant;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (i) {
            case 0:
                ScoreRow.DrawScore(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ProgressHeader.ProgressBar(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ReviewSummary.SimpleAverageIndicator(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ReviewRatingsKt.drawRatingBar(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

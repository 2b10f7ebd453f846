/*
 * Captures a rating, a float value, a selection state and a click callback. When invoked with a
 * Composer, it draws them through StarRatingBars.StarRatingBar and returns Unit.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentWrapperLambda implements Function2 {
    public final int rating;
    public final float value;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public ContentWrapperLambda(int rating, float value, boolean selected, Function0 onClick, int changed) {
        this.rating = rating;
        this.value = value;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).getClass();
        // The second argument is only dereferenced through getClass, so a null throws and any
        // non-Number fails the cast. The flags sent on are derived from the stored changed value
        // ORed with 1.
        StarRatingBars.StarRatingBar(this.rating, this.value, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

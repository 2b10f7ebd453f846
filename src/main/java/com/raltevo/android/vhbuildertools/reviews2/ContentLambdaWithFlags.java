/*
 * Captures a rating, count, total, selection state and click callback for one rating row. When
 * invoked with a Composer, it calls ReviewRatingsKt.ratingRow with them and returns Unit. The
 * second invoke argument must be a Number, but its value is not used.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambdaWithFlags implements Function2 {
    public final int rating;
    public final int count;
    public final int total;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public ContentLambdaWithFlags(int rating, int count, int total, boolean selected, Function0 onClick, int changed) {
        this.rating = rating;
        this.count = count;
        this.total = total;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags handed to ratingRow come only from the stored changed value with bit 0 set,
        // passed through updateChangedFlags. For example, a stored 4 becomes 5 before adjustment.
        ReviewRatingsKt.ratingRow(this.rating, this.count, this.total, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

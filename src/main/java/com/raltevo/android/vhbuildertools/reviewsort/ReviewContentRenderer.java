/*
 * Stores every argument of ReviewsScreenKt.reviewItemContent, so the call can be replayed later
 * through a two-argument function that is given a composer and an int. The stored values are
 * passed on unchanged; only the changed mask is adjusted.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

import com.raltevo.android.vhbuildertools.compose.ComposeContext;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewContentRenderer implements Function2 {
    public final String $additionalInfo;
    public final int $helpful;
    public final ProductReview $item;
    public final int $notHelpful;
    public final int $$changed;
    public final Function0 $onDismiss;
    public final Function2 $onSelected;

    public ReviewContentRenderer(ProductReview productReview, String str, int i, int i2, Function2 function2, Function0 function0, int i3) {
        this.$item = productReview;
        this.$additionalInfo = str;
        this.$helpful = i;
        this.$notHelpful = i2;
        this.$onSelected = function2;
        this.$onDismiss = function0;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposeContext. The second is unboxed and otherwise
        // ignored, so a null or a non-Integer there throws before any rendering.
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags receives the stored mask with its lowest bit set; for example, a
        // stored 4 is passed as 5.
        ReviewsScreenKt.reviewItemContent(this.$item, this.$additionalInfo, this.$helpful, this.$notHelpful, this.$onSelected, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

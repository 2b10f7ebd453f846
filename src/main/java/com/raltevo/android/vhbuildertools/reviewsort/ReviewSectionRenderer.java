/*
 * Replays one of two ActionButtonRow composables for a stored DisplayReviewResponse:
 * CustomerReviewsSection when $r8$classId is 0, and ReviewRatingBreakdown for any other value.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse;

import com.raltevo.android.vhbuildertools.compose.ComposeContext;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.compose3.ActionButtonRow;

public final class ReviewSectionRenderer implements Function2 {
    public final int $r8$classId;
    public final DisplayReviewResponse $reviewData;
    public final int $$changed;

    /**
     * The parameter order differs from the field order: the second argument becomes the changed
     * mask and the third picks the branch. So (data, 6, 1) renders ReviewRatingBreakdown with mask
     * 6.
     */
    public ReviewSectionRenderer(DisplayReviewResponse displayReviewResponse, int i, int i2) {
        this.$r8$classId = i2;
        this.$reviewData = displayReviewResponse;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is only unboxed; a null or non-Integer value there throws before either
        // branch runs.
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                ActionButtonRow.CustomerReviewsSection(this.$reviewData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ActionButtonRow.ReviewRatingBreakdown(this.$reviewData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}

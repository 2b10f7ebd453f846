/*
 * Renders one ProductReview through one of four composables chosen by variant: 0 the review card,
 * 1 its rating, 2 its header, and any other value the ratings view. invoke casts the Composer,
 * unboxes and ignores the passed flags, and then sends the stored changed value with bit 0 set
 * through updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class ProductReviewLambda implements Function2 {
    public final int changed;
    // Selects which composable is invoked.
    public final int variant;
    public final ProductReview review;

    /**
     * The variant is taken from the caller without checks. Negative values and values above 2 both
     * fall through to showRatings.
     */
    public ProductReviewLambda(ProductReview review, int changed, int variant) {
        this.variant = variant;
        this.review = review;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.variant;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (i) {
            case 0:
                ReviewCardKt.ReviewCard(this.review, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ReviewCardKt.ReviewRating(this.review, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ReviewComposables.showReviewHeader(this.review, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ReviewComposables.showRatings(this.review, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Selection callback for one star-rating chip in a ReviewFilterView, run as a Function1 of the
 * selected state. Its kind, fixed at construction, maps to a rating. invoke forwards that rating
 * with the state to the view's ratingFilter, read at call time, and does nothing while
 * ratingFilter is null.
 */
package com.raltevo.android.vhbuildertools.reviewfilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.ReviewFilterView;

public final class RatingFilterClickHandler implements Function1<Boolean, Unit> {
    /**
     * Kind 0 maps to 5, 1 to 4, 2 to 3, 3 to 2, and any other value to 1, so the rating is 5 minus
     * kind for kinds 0 to 4.
     */
    public final int kind;
    public final ReviewFilterView view;

    public RatingFilterClickHandler(ReviewFilterView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean selected) {
        // Every case passes the chip's selected state on with its rating.
        switch (this.kind) {
            case 0:
                // The field is read on each call, so a filter set after construction is still
                // used; e.g. kind 2 with selected true calls ratingFilter(3, true).
                Function2<? super Integer, ? super Boolean, Unit> ratingFilter = this.view.ratingFilter;
                if (ratingFilter != null) {
                    ratingFilter.invoke(5, selected);
                }
                return Unit.INSTANCE;
            case 1:
                Function2<? super Integer, ? super Boolean, Unit> ratingFilter2 = this.view.ratingFilter;
                if (ratingFilter2 != null) {
                    ratingFilter2.invoke(4, selected);
                }
                return Unit.INSTANCE;
            case 2:
                Function2<? super Integer, ? super Boolean, Unit> ratingFilter3 = this.view.ratingFilter;
                if (ratingFilter3 != null) {
                    ratingFilter3.invoke(3, selected);
                }
                return Unit.INSTANCE;
            case 3:
                Function2<? super Integer, ? super Boolean, Unit> ratingFilter4 = this.view.ratingFilter;
                if (ratingFilter4 != null) {
                    ratingFilter4.invoke(2, selected);
                }
                return Unit.INSTANCE;
            default:
                // Default catches kind 4 and every out-of-range value, negatives included, all
                // mapping to rating 1.
                Function2<? super Integer, ? super Boolean, Unit> ratingFilter5 = this.view.ratingFilter;
                if (ratingFilter5 != null) {
                    ratingFilter5.invoke(1, selected);
                }
                return Unit.INSTANCE;
        }
    }
}

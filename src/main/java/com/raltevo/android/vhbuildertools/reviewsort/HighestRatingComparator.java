/*
 * Keeps the wrapped comparator's result when it is non-zero, and compares
 * getTotalPositiveFeedbackCount only when that result is 0.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class HighestRatingComparator implements Comparator {
    public final Comparator primary;

    public HighestRatingComparator(Comparator comparator) {
        this.primary = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // Example: primary returns 0, o1 has a feedback count of 3 and o2 has 7; compareValues(7,
        // 3) is positive, so o2 sorts first.
        int primaryResult = this.primary.compare(o1, o2);
        // Ties are broken by the higher positive feedback count first.
        return primaryResult == 0 ? ComparisonsKt.compareValues(Integer.valueOf(((ProductReview) o2).getTotalPositiveFeedbackCount()), Integer.valueOf(((ProductReview) o1).getTotalPositiveFeedbackCount())) : primaryResult;
    }
}

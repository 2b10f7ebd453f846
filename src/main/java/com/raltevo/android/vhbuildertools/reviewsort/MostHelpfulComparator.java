/*
 * Orders reviews by getTotalPositiveFeedbackCount() from high to low. With o1 at 9 and o2 at 4,
 * compareValues(4, 9) is negative, so o1 comes first.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class MostHelpfulComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o2).getTotalPositiveFeedbackCount(), ((ProductReview) o1).getTotalPositiveFeedbackCount());
    }
}

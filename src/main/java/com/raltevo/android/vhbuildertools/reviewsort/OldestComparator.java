/*
 * Orders reviews by getReviewSubmissionDateTime() in ascending natural order, comparing o1 against
 * o2. compareValues puts a null value before every non-null one, and equal values give 0.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class OldestComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o1).getReviewSubmissionDateTime(), ((ProductReview) o2).getReviewSubmissionDateTime());
    }
}

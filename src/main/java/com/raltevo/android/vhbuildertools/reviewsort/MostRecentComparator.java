/*
 * Orders reviews by getReviewSubmissionDateTime() in descending natural order, since o2's value is
 * compared against o1's. A null value sorts after every non-null one.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class MostRecentComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o2).getReviewSubmissionDateTime(), ((ProductReview) o1).getReviewSubmissionDateTime());
    }
}

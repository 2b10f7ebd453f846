/*
 * Orders reviews by getReviewSubmissionDateTime() in descending natural order, with o2's value
 * first. A null value sorts after all non-null ones, and equal values compare as 0.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class TopHelpfulComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o2).getReviewSubmissionDateTime(), ((ProductReview) o1).getReviewSubmissionDateTime());
    }
}

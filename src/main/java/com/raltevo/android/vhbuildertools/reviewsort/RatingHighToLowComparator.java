/*
 * Sorts reviews by getRating() in descending order by passing o2's rating first. Through
 * compareValues, a null rating lands after all non-null ones.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class RatingHighToLowComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o2).getRating(), ((ProductReview) o1).getRating());
    }
}

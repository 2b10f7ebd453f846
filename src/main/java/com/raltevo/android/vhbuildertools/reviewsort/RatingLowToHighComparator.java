/*
 * Sorts reviews by getRating() in ascending order, with o1's rating first. compareValues ranks a
 * null rating below any non-null one, so it sorts first.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class RatingLowToHighComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o1).getRating(), ((ProductReview) o2).getRating());
    }
}

/*
 * Comparator that orders reviews by rating from lowest to highest, comparing the two ratings in
 * argument order.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByRatingAscending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Review2) first).getRating(), ((Review2) second).getRating());
    }
}

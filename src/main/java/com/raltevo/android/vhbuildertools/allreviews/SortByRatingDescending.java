/*
 * Comparator that orders reviews by rating from highest to lowest by swapping the compareValues
 * arguments used in SortByRatingAscending.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByRatingDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Review2) second).getRating(), ((Review2) first).getRating());
    }
}

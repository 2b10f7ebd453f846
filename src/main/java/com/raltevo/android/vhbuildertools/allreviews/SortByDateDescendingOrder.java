/*
 * Orders reviews by submission date, newest first, just as SortByDateDescending does, with null
 * dates placed last by the swapped compareValues call.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByDateDescendingOrder implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Review2) second).getSubmissionDate(), ((Review2) first).getSubmissionDate());
    }
}

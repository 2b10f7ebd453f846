/*
 * Comparator that orders reviews by helpful vote count, highest first, by passing the second
 * review's count to compareValues before the first's.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByHelpfulCountDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Review2) second).getHelpfulVotes(), ((Review2) first).getHelpfulVotes());
    }
}

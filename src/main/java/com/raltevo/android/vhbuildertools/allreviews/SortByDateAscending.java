/*
 * Comparator that orders reviews by submission date, oldest first. compareValues treats a null
 * date as smaller, so undated reviews sort first.
 */
package com.raltevo.android.vhbuildertools.allreviews;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.review.Review2;

import kotlin.comparisons.ComparisonsKt;

public final class SortByDateAscending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Review2) first).getSubmissionDate(), ((Review2) second).getSubmissionDate());
    }
}

/*
 * Passes the second score to compareValues first. Scores 5 then 2 give a negative result, so the 5
 * sorts first. Arguments that are not ScoredItem throw ClassCastException.
 */
package com.raltevo.android.vhbuildertools.model5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders items by descending score. */
public final class ScoreComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ScoredItem) obj2).score, ((ScoredItem) obj).score);
    }
}

/*
 * Sorts RatingValue objects by their getRating result, largest first. It does this by comparing
 * the second argument's rating against the first's with ComparisonsKt.compareValues.
 */
package com.raltevo.android.vhbuildertools.reviews2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.RatingValue;

// Orders rating values in descending order.
public final class RatingValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Example: ratings 5 and 3 give compareValues(3, 5), a negative result, so the entry rated
        // 5 comes first. Arguments that are not RatingValue fail the cast.
        return ComparisonsKt.compareValues(((RatingValue) second).getRating(), ((RatingValue) first).getRating());
    }
}

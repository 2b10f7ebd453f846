/*
 * Orders ProductReview objects by getRating() from high to low, because o2's rating is compared
 * against o1's. Under Kotlin's compareValues, a null rating sorts after every non-null one.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class HelpfulVotesKey implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o2).getRating(), ((ProductReview) o1).getRating());
    }
}

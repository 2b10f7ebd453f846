/*
 * Orders ProductReview objects by getRating() from low to high, comparing o1 against o2. Under
 * Kotlin's compareValues, a null rating sorts before every non-null one.
 */
package com.raltevo.android.vhbuildertools.reviewsort;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview;

public final class ImageCountKey implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((ProductReview) o1).getRating(), ((ProductReview) o2).getRating());
    }
}

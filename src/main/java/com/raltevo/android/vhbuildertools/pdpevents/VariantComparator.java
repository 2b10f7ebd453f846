/*
 * Compares two ProductDetails variants by price through compareValues, which places a null price
 * before any non-null one; elements that are not variants throw ClassCastException on the cast.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails;

public final class VariantComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ProductDetails.Variant) left).getPrice(), ((ProductDetails.Variant) right).getPrice());
    }
}

/*
 * Orders ProductDetailsObject.ProductVariant objects by price in ascending order through Kotlin's
 * compareValues, which places a null price before any non-null price.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ProductDetailsObject.ProductVariant) left).getPrice(), ((ProductDetailsObject.ProductVariant) right).getPrice());
    }
}

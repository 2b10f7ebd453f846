package com.raltevo.android.vhbuildertools.productdetail;

import com.raltevo.android.vhbuildertools.product.ProductDetails;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders variants by price ascending. Null prices sort first, as compareValues does.
 */
public final class SortOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ProductDetails.ProductVariant) left).getPrice(), ((ProductDetails.ProductVariant) right).getPrice());
    }
}

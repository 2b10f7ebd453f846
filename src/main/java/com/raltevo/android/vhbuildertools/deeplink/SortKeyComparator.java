package com.raltevo.android.vhbuildertools.deeplink;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.model3.ProductDetails2;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders variants by the sort key CollectionsKt.m gives for each size within the colour sizes.
 * Casts fail for anything that is not a ProductVariant.
 */
public final class SortKeyComparator implements Comparator {
    public final ProductDetails2 source;

    public SortKeyComparator(ProductDetails2 productDetails2) {
        this.source = productDetails2;
    }

    @Override
    public final int compare(Object first, Object second) {
        ProductDetails2.ProductVariant variant = (ProductDetails2.ProductVariant) first;
        ProductDetails2 productDetails2 = this.source;
        Integer sortKey = CollectionsKt.m(productDetails2.getColourSizes(), variant.getSize());
        ProductDetails2.ProductVariant otherVariant = (ProductDetails2.ProductVariant) second;
        // compareValues puts null keys before all others, so variants with a null key sort first.
        return ComparisonsKt.compareValues(sortKey, CollectionsKt.m(productDetails2.getColourSizes(), otherVariant.getSize()));
    }
}

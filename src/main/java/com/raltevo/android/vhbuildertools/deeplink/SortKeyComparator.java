package com.raltevo.android.vhbuildertools.deeplink;

import java.util.Comparator;

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders variants by the index of each size within the colour sizes.
 * Casts fail for anything that is not a ProductVariant.
 */
public final class SortKeyComparator implements Comparator {
    public final ProductDetailsObject source;

    public SortKeyComparator(ProductDetailsObject productDetails) {
        this.source = productDetails;
    }

    @Override
    public final int compare(Object first, Object second) {
        ProductDetailsObject.ProductVariant variant = (ProductDetailsObject.ProductVariant) first;
        ProductDetailsObject productDetails = this.source;
        Integer sortKey = productDetails.getColourSizes().indexOf(variant.getSize());
        ProductDetailsObject.ProductVariant otherVariant = (ProductDetailsObject.ProductVariant) second;
        // compareValues puts null keys before all others, so variants with a null key sort first.
        return ComparisonsKt.compareValues(sortKey, productDetails.getColourSizes().indexOf(otherVariant.getSize()));
    }
}

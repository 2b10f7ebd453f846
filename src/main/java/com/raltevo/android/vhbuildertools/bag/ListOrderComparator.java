/*
 * Comparator that orders ProductDetailsObject values by where their product number appears in a
 * given list, so sorting with it follows that list's order.
 */
package com.raltevo.android.vhbuildertools.bag;

import java.util.Comparator;
import java.util.List;

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject;

import kotlin.comparisons.ComparisonsKt;

public final class ListOrderComparator implements Comparator {
    public final List order;

    public ListOrderComparator(List order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        ProductDetailsObject firstProduct = (ProductDetailsObject) a;
        // indexOf returns -1 for a product number absent from the list.
        int firstIndex = this.order.indexOf(firstProduct.getProductNumber());
        int secondIndex = this.order.indexOf(((ProductDetailsObject) b).getProductNumber());
        // With order [A, B], product B gets index 1 and A gets 0, so A sorts first. An unlisted
        // product gets -1 and sorts ahead of every listed one, and two unlisted products compare
        // as equal.
        return ComparisonsKt.compareValues(Integer.valueOf(firstIndex), Integer.valueOf(secondIndex));
    }
}

/*
 * Sorts product details by where their product number appears in the order list; a number that is
 * not listed gets index -1 and sorts first. Example: order [B, A] puts B (0) before A (1), and an
 * unlisted C (-1) before both. A null list makes every pair equal.
 */
package com.raltevo.android.vhbuildertools.carousel2;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject;

public final class IndexComparator implements Comparator {
    public final List order;

    public IndexComparator(List order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ProductDetailsObject first = (ProductDetailsObject) obj;
        List order = this.order;
        Integer firstIndex = order != null ? Integer.valueOf(order.indexOf(first.getProductNumber())) : null;
        ProductDetailsObject second = (ProductDetailsObject) obj2;
        return ComparisonsKt.compareValues(firstIndex, order != null ? Integer.valueOf(order.indexOf(second.getProductNumber())) : null);
    }
}

/*
 * Switch table for filter group types: CATEGORY maps to 1, LIST to 2, UNKNOWN to 3, and any other
 * constant to 0.
 */
package com.raltevo.android.vhbuildertools.filter;

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse;

public abstract class FilterGroupTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so each group type ordinal has a slot; a constant absent at
        // runtime is skipped by the catches below and stays 0.
        int[] mapping = new int[SearchProductsResponse.FilterGroup.GroupType.values().length];
        try {
            mapping[SearchProductsResponse.FilterGroup.GroupType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchProductsResponse.FilterGroup.GroupType.LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchProductsResponse.FilterGroup.GroupType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

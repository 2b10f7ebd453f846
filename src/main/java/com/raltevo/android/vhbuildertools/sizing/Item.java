/*
 * Is a size guide that carries only its given name: tables and filters are empty read-only lists,
 * brand is null and the id is the fixed "abc123", the same id MeasurementTable returns, so ids do
 * not tell these apart.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Item implements FilterConfig {
    public final String name;
    public final List filters;
    public final List subItems;

    public Item(String name) {
        this.name = name;
        this.filters = CollectionsKt.emptyList();
        this.subItems = CollectionsKt.emptyList();
    }

    @Override
    public String getId() {
        return "abc123";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List getTables() {
        return subItems;
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public List getFilters() {
        return filters;
    }
}

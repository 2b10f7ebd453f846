package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * One measurement filter plus a list of garment-size tables. The id is fixed and getSlug is always
 * null.
 */
public final class MeasurementTable implements FilterConfig {
    public final List filters;
    public final ArrayList groups;

    /**
     * Adds one new GarmentSizes per value in 0 until tableCount; the index is read only to advance
     * the iterator. For example, tableCount = 3 gives three separate tables, and tableCount of zero
     * or below gives none.
     */
    public MeasurementTable(int tableCount) {
        this.filters = CollectionsKt.listOf(new MeasurementFilter());
        IntRange intRange = RangesKt.until(0, tableCount);
        ArrayList tables = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (it.hasNext()) {
            ((IntIterator) it).nextInt();
            tables.add(new GarmentSizes());
        }
        this.groups = tables;
    }

    @Override
    public String getId() {
        return "abc123";
    }

    @Override
    public String getName() {
        return "Top & jacket measurements";
    }

    @Override
    public String getBrand() {
        return null;
    }

    @Override
    public List getTables() {
        return groups;
    }

    @Override
    public List getFilters() {
        return filters;
    }
}

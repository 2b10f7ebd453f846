/*
 * Is a lookup entry named "123in" whose one condition, InUnitRef, selects the in option of the
 * measurements filter.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InOption implements LookupEntry {
    public final List refs;

    public InOption() {
        this.refs = CollectionsKt.listOf(new InUnitRef());
    }

    @Override
    public String getName() {
        return "123in";
    }

    @Override
    public List getFilterOptions() {
        return refs;
    }
}

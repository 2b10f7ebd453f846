/*
 * Is a lookup entry named "123cm" whose one condition, CmUnitRef, selects the cm option of the
 * measurements filter.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CmOption implements LookupEntry {
    public final List refs;

    public CmOption() {
        this.refs = CollectionsKt.listOf(new CmUnitRef());
    }

    @Override
    public String getName() {
        return "123cm";
    }

    @Override
    public List getFilterOptions() {
        return refs;
    }
}

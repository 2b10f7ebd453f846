/*
 * Is a lookup cell offering the 123cm entry then the 123in entry, each tied by its single
 * condition to one unit of the measurements filter.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.LookupCell;
import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OptionGroup implements LookupCell {
    public final List options;

    public OptionGroup() {
        this.options = CollectionsKt.listOf(new LookupEntry[]{new CmOption(), new InOption()});
    }

    @Override
    public List getValues() {
        return options;
    }
}

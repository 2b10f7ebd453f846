/*
 * Is the "Show measurements in" filter with id "measurements", the filter id both CmUnitRef and
 * InUnitRef name; its options are cm then in, built once and returned as the same list.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterSection;
import com.raltevo.android.vhbuildertools.sizeguide7.FilterItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MeasurementFilter implements FilterSection {
    public final List units = CollectionsKt.listOf(new FilterItem[]{new CmUnit(), new InUnit()});

    @Override
    public String getId() {
        return "measurements";
    }

    @Override
    public String getName() {
        return "Show measurements in";
    }

    @Override
    public List getOptions() {
        return units;
    }
}

/*
 * Is the cm option of MeasurementFilter; its id "cm" matches the option id CmUnitRef returns.
 * Label, filter id and option id are null.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterItem;

public final class CmUnit implements FilterItem {
    @Override
    public String getId() {
        return "cm";
    }

    @Override
    public String getName() {
        return "cm";
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public String getOptionId() {
        return null;
    }
}

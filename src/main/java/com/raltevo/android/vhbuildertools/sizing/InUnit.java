/*
 * Is the in option of MeasurementFilter; its id "in" matches the option id InUnitRef returns.
 * Label, filter id and option id are null.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.FilterItem;

public final class InUnit implements FilterItem {
    @Override
    public String getId() {
        return "in";
    }

    @Override
    public String getName() {
        return "in";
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

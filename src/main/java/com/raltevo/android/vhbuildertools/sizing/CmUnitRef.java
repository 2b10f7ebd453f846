/*
 * Names filter "measurements" and option "cm", matching the ids of MeasurementFilter and CmUnit,
 * so keep them in step.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.LookupCondition;

public final class CmUnitRef implements LookupCondition {
    @Override
    public String getFilterId() {
        return "measurements";
    }

    @Override
    public String getOptionId() {
        return "cm";
    }
}

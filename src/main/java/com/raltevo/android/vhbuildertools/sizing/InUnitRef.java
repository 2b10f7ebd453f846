/*
 * Names filter "measurements" and option "in", matching the ids of MeasurementFilter and InUnit,
 * so keep them in step.
 */
package com.raltevo.android.vhbuildertools.sizing;

import com.raltevo.android.vhbuildertools.sizeguide7.LookupCondition;

public final class InUnitRef implements LookupCondition {
    @Override
    public String getFilterId() {
        return "measurements";
    }

    @Override
    public String getOptionId() {
        return "in";
    }
}

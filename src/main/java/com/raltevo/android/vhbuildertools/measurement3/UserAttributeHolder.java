/*
 * Value source that pairs a measurement manager with an attribute name; it stores both and
 * declares no methods of its own.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.ValueSource;

public final class UserAttributeHolder implements ValueSource {
    public final String name;
    public final AppMeasurementManager manager;

    public UserAttributeHolder(AppMeasurementManager appMeasurementManager, String name) {
        this.name = name;
        this.manager = appMeasurementManager;
    }
}

/*
 * MeasurementComponent for an AppMeasurementImpl whose isEnabled always returns false.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class DisabledComponent extends MeasurementComponent {
    public DisabledComponent(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}

/*
 * Runnable that applies a zzo consent metadata object to the host's AppMeasurementImpl.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.google.android.gms.measurement.internal.zzo;

public final class ConsentSettingsTask implements Runnable {
    public final ServiceContainer host;
    public final zzo metadata;

    public ConsentSettingsTask(ServiceContainer serviceContainer, zzo metadata) {
        this.host = serviceContainer;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementImpl = this.host.appMeasurement;
        // beginConsentUpdate must come before applyConsentSettings. Both run on whatever thread
        // executes this task.
        appMeasurementImpl.beginConsentUpdate();
        appMeasurementImpl.applyConsentSettings(this.metadata);
    }
}

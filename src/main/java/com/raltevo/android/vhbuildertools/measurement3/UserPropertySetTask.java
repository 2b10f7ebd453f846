/*
 * Sends a user property to the measurement service, or a removal when isRemoval is set, and then
 * restarts the client's idle timeout. If no service interface is connected, the data is dropped
 * and an error is logged.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

public final class UserPropertySetTask implements Runnable {
    public final zzo appMetadata;
    public final boolean isRemoval;
    public final zzon propertyValue;
    public final ConsentServiceClient service;

    public UserPropertySetTask(ConsentServiceClient consentServiceClient, zzo app, boolean isRemoval, zzon property) {
        this.appMetadata = app;
        this.isRemoval = isRemoval;
        this.propertyValue = property;
        this.service = consentServiceClient;
    }

    @Override
    public final void run() {
        ConsentServiceClient consentServiceClient = this.service;
        MeasurementService serviceInterface = consentServiceClient.serviceInterface;
        if (serviceInterface == null) {
            consentServiceClient.getLogger().error.log("Discarding data. Failed to set user property");
            return;
        }
        zzo app = this.appMetadata;
        com.raltevo.android.vhbuildertools.hh.p.j(app);
        // A removal passes null in place of the property value, while the app metadata is sent in
        // either case.
        consentServiceClient.dispatch(serviceInterface, this.isRemoval ? null : this.propertyValue, app);
        // The idle timeout restarts only after a successful dispatch, since the early return above
        // skips it.
        consentServiceClient.resetIdleTimeout();
    }
}

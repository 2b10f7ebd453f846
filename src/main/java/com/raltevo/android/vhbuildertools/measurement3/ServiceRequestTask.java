package com.raltevo.android.vhbuildertools.measurement3;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzo;

/**
 * Deferred request that runs against the ConsentServiceClient taken from the service's g field. It
 * checks the client is initialized and off the main thread, builds app info, and hands a
 * ConsentRunnable with the stored name, origin, flag and event callback to the client's execute.
 */
public final class ServiceRequestTask implements Runnable {
    public final com.raltevo.android.vhbuildertools.measurement2.EventCallback event;
    public final String name;
    public final String origin;
    public final boolean flag;
    public final AppMeasurementDynamiteService service;

    public ServiceRequestTask(AppMeasurementDynamiteService service, com.raltevo.android.vhbuildertools.measurement2.EventCallback event, String name, String origin, boolean flag) {
        this.event = event;
        this.name = name;
        this.origin = origin;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        ConsentServiceClient consentServiceClient = this.service.g.getConsentClient();
        // Both checks run before createAppInfo, so this task must run after initialization on a
        // worker thread.
        consentServiceClient.assertInitialized();
        consentServiceClient.assertNotMainThread();
        zzo appInfo = consentServiceClient.createAppInfo(false);
        // The work is queued through the client rather than done here, and the result goes back
        // through the stored event callback.
        consentServiceClient.execute(new ConsentRunnable(consentServiceClient, this.name, this.origin, appInfo, this.flag, this.event));
    }
}

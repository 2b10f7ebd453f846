/*
 * Runs as a timed task that asks the owner's MeasurementService to end exposure for one ad unit at
 * the inherited timestamp.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.client.Preconditions;

public final class EndExposureTask extends ServiceRunner.TimedTask {
    public final String adUnitId;
    public final ServiceRunner owner;

    public EndExposureTask(ServiceRunner serviceRunner, String adUnitId) {
        // The qualified super call binds this inner TimedTask to the given ServiceRunner.
        serviceRunner.super();
        this.adUnitId = adUnitId;
        this.owner = serviceRunner;
    }

    @Override
    public final void run() {
        // The service is read when the task runs, not when it is created.
        MeasurementService measurementService = this.owner.measurementService;
        Preconditions.checkNotNull(measurementService);
        measurementService.endAdUnitExposure(this.adUnitId, this.timestamp);
    }
}

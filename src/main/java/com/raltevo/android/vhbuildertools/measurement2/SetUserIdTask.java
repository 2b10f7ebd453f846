/*
 * Task that passes a user id and the task's inherited timestamp to the runner's MeasurementService
 * when executed, after checking that the service is non-null.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.client.Preconditions;

public final class SetUserIdTask extends ServiceRunner.Task2 {
    public final String userId;
    public final ServiceRunner owner;

    public SetUserIdTask(ServiceRunner owner, String str) {
        // Binds owner as the enclosing ServiceRunner for the inner Task2 superclass.
        owner.super();
        this.userId = str;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MeasurementService measurementService = this.owner.service;
        Preconditions.checkNotNull(measurementService);
        measurementService.setUserId(this.userId, this.timestamp);
    }
}

/*
 * Task that asks the runner's measurement service for the cached app instance id and delivers the
 * answer to a blocking callback. If the task is cancelled instead, the callback gets null, so a
 * waiter in awaitResult is released.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.client.Preconditions;

public final class CachedAppIdTask extends ServiceRunner.Task2 {
    public final BlockingBundleCallback callback;
    public final ServiceRunner runner;

    public CachedAppIdTask(ServiceRunner serviceRunner, BlockingBundleCallback blockingBundleCallback) {
        // serviceRunner.super() binds this inner task to the given runner as its enclosing
        // instance.
        serviceRunner.super();
        this.callback = blockingBundleCallback;
        this.runner = serviceRunner;
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.ServiceRunner.Task2
    public final void execute() {
        MeasurementService measurementService = this.runner.service;
        // The runner's service is checked for null before the request is made.
        Preconditions.checkNotNull(measurementService);
        measurementService.getCachedAppInstanceId(this.callback);
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.ServiceRunner.Task2
    public final void cancel() {
        // Storing null wakes any thread blocked in awaitResult.
        this.callback.setResult(null);
    }
}

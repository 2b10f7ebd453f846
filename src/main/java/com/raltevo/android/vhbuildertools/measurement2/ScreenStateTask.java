/*
 * Task that forwards an activity's save-instance-state event to the MeasurementService of the
 * runner behind the given callbacks, handing over the wrapped activity, the BlockingBundleCallback
 * and the task's inherited elapsed timestamp.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapper;

public final class ScreenStateTask extends ServiceRunner.Task2 {
    public final Activity activity;
    public final BlockingBundleCallback state;
    public final ServiceRunner.ActivityCallbacks outerHolder;

    public ScreenStateTask(ServiceRunner.ActivityCallbacks callbacks, Activity activity, BlockingBundleCallback blockingBundleCallback) {
        // The callbacks' runner serves as the enclosing ServiceRunner instance for the inner Task2
        // superclass.
        callbacks.runner.super();
        this.activity = activity;
        this.state = blockingBundleCallback;
        this.outerHolder = callbacks;
    }

    @Override
    public final void execute() {
        MeasurementService measurementService = this.outerHolder.runner.service;
        // The service is fetched at execution time and must be non-null then.
        Preconditions.checkNotNull(measurementService);
        measurementService.onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.state, this.elapsedTimestamp);
    }
}

/*
 * Task that reports the current screen for an activity to the runner's MeasurementService, passing
 * the wrapped activity, screen name, screen class and the task's inherited timestamp.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ObjectWrapper;

public final class ScreenEventTask extends ServiceRunner.Task2 {
    public final Activity activity;
    public final String screenClass;
    public final String screenName;
    public final ServiceRunner owner;

    public ScreenEventTask(ServiceRunner owner, Activity activity, String str, String str2) {
        // Task2 is an inner class of ServiceRunner, so its superclass constructor needs owner as
        // the enclosing instance.
        owner.super();
        this.activity = activity;
        this.screenName = str;
        this.screenClass = str2;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        MeasurementService measurementService = this.owner.service;
        // The service is read when the task executes, not when it is created, and must be non-null
        // by then.
        Preconditions.checkNotNull(measurementService);
        measurementService.setCurrentScreen(ObjectWrapper.wrap(this.activity), this.screenName, this.screenClass, this.timestamp);
    }
}

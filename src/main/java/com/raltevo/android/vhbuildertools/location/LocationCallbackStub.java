/*
 * Receives incoming ILocationCallback transactions and routes them by code: 1 carries a
 * LocationResult, 2 a LocationAvailability, and 3 a flush completion. Result and availability are
 * wrapped in notifiers and handed to the TaskExecutor taken from the wrapper's ClientHolder. The
 * flush is delivered directly on the thread running onTransact.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;

import com.raltevo.android.vhbuildertools.eh.ExecutorRunnable;
import com.raltevo.android.vhbuildertools.eh.TaskExecutor;
import com.raltevo.android.vhbuildertools.internal.BinderStub;
import com.raltevo.android.vhbuildertools.internal.ClientHolder;
import com.raltevo.android.vhbuildertools.internal.LocationAvailabilityNotifier;
import com.raltevo.android.vhbuildertools.internal.LocationCallbackWrapper;
import com.raltevo.android.vhbuildertools.internal.LocationResultNotifier;
import com.raltevo.android.vhbuildertools.internal.SafeParcelHelper;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallback2 {
    public static final int version = 0;

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final boolean onTransact(Parcel parcel, int code) {
        if (code == 1) {
            LocationResult locationResult = (LocationResult) SafeParcelHelper.readParcelable(parcel, LocationResult.CREATOR);
            SafeParcelHelper.checkEnd(parcel);
            // The cast requires this instance to be a LocationCallbackWrapper, and its
            // clientHolder to be a ClientHolder; any other type fails here with
            // ClassCastException.
            LocationCallbackWrapper locationCallbackWrapper = (LocationCallbackWrapper) this;
            TaskExecutor taskExecutor = ((ClientHolder) locationCallbackWrapper.clientHolder).getExecutor();
            LocationResultNotifier notifier = new LocationResultNotifier(locationCallbackWrapper, locationResult);
            // ExecutorRunnable pairs the executor wrapper with the notifier, so the callback runs
            // only when taskExecutor.executor runs it, not as a direct call from onTransact.
            taskExecutor.executor.execute(new ExecutorRunnable(taskExecutor, notifier));
        } else if (code != 2) {
            if (code != 3) {
                // Codes other than 1, 2 and 3 return false without reading anything from the
                // parcel.
                return false;
            }
            ((LocationCallbackWrapper) this).onFlushComplete();
        } else {
            LocationAvailability locationAvailability = (LocationAvailability) SafeParcelHelper.readParcelable(parcel, LocationAvailability.CREATOR);
            SafeParcelHelper.checkEnd(parcel);
            LocationCallbackWrapper locationCallbackWrapper = (LocationCallbackWrapper) this;
            TaskExecutor taskExecutor = ((ClientHolder) locationCallbackWrapper.clientHolder).getExecutor();
            LocationAvailabilityNotifier notifier = new LocationAvailabilityNotifier(locationCallbackWrapper, locationAvailability);
            taskExecutor.executor.execute(new ExecutorRunnable(taskExecutor, notifier));
        }
        return true;
    }
}

/*
 * BinderHolder subclass that binds to the measurement service. It supplies the start action, the
 * interface descriptor and a minimum version, and turns the received IBinder into an
 * AppMeasurementServiceInterface.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.client.BinderHolder;
import com.raltevo.android.vhbuildertools.common.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.common.ConnectionFailedListener;

public final class MeasurementServiceClient extends BinderHolder {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks callbacks, ConnectionFailedListener listener) {
        super(context, looper, 93, callbacks, listener, null);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder gives a null interface instead of an exception.
        if (iBinder == null) {
            return null;
        }
        // A same-process object that already implements the interface is used directly. Otherwise
        // calls go through a MeasurementServiceProxy wrapping the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof AppMeasurementServiceInterface) {
            return (AppMeasurementServiceInterface) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getInterfaceDescriptor() {
        // Must match the descriptor string used in asInterface for the local lookup to succeed.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }
}

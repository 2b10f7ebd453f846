/*
 * Routes incoming ILocationListener transactions: code 1 leads to onLocationChanged, code 2 to
 * onProviderDisabled, and any other code returns false.
 */
package com.raltevo.android.vhbuildertools.location;

import android.location.Location;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.internal.BinderStub;
import com.raltevo.android.vhbuildertools.internal.SafeParcelHelper;

public abstract class LocationListenerStub extends BinderStub implements LocationListener {
    public static final int version = 0;

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final boolean onTransact(Parcel parcel, int code) {
        if (code == 1) {
            // The Location is read before checkEnd runs on the parcel, but its value is not passed
            // on, since onLocationChanged takes no arguments.
            SafeParcelHelper.readParcelable(parcel, Location.CREATOR);
            SafeParcelHelper.checkEnd(parcel);
            onLocationChanged();
        } else if (code == 2) {
            onProviderDisabled();
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Declares the two listener callbacks, neither taking any arguments, as an IInterface.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.IInterface;

public interface LocationListener extends IInterface {
    void onProviderDisabled();

    void onLocationChanged();
}

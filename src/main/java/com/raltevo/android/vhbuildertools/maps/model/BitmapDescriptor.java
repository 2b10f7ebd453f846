/*
 * Holds one remote handle, checked with Preconditions.checkNotNull and kept in a final field that
 * MarkerDelegate.setIcon writes into its outgoing parcel.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.dynamic.ICameraUpdateDelegate;

public final class BitmapDescriptor {
    public final ICameraUpdateDelegate remoteBitmapDescriptor;

    public BitmapDescriptor(@NonNull ICameraUpdateDelegate wrapper) {
        Preconditions.checkNotNull(wrapper);
        this.remoteBitmapDescriptor = wrapper;
    }
}

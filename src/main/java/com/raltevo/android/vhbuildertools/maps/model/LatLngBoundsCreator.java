/*
 * Reads a LatLngBounds back from a parcel. Id 2 gives the southwest corner and id 3 the northeast,
 * each decoded through LatLng.CREATOR, and any other id goes to SafeParcelReader.y. A corner
 * absent from the parcel stays null when passed to the LatLngBounds constructor.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        LatLng southwest = null;
        LatLng northeast = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A duplicate id overwrites the earlier value, so the last one read wins.
            char c = (char) header;
            if (c == 2) {
                southwest = (LatLng) SafeParcelReader.f(parcel, header, LatLng.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.y(parcel, header);
            } else {
                northeast = (LatLng) SafeParcelReader.f(parcel, header, LatLng.CREATOR);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}

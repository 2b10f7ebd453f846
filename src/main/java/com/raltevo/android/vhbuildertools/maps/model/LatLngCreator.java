/*
 * Rebuilds a LatLng from a parcel, assigning SafeParcelReader.o's result to latitude for id 2 and
 * to longitude for id 3, and sending every other id to SafeParcelReader.y.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Missing ids leave 0.0, so a parcel carrying neither id yields latitude 0, longitude 0.
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                latitude = SafeParcelReader.o(parcel, header);
            } else if (c != 3) {
                SafeParcelReader.y(parcel, header);
            } else {
                longitude = SafeParcelReader.o(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new LatLng(latitude, longitude);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}

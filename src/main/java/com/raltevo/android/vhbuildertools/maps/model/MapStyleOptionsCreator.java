/*
 * Rebuilds a MapStyleOptions from a parcel, keeping only the string under id 2 and handing every
 * other id to SafeParcelReader.y.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.MapStyleOptions;

public final class MapStyleOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Stays null when id 2 never appears, and null is then what the constructor receives; with
        // id 2 present twice, the later string is kept.
        String json = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 2) {
                SafeParcelReader.y(parcel, header);
            } else {
                json = SafeParcelReader.g(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new MapStyleOptions(json);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MapStyleOptions[i];
    }
}

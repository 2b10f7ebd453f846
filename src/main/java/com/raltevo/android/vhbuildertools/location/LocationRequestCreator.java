/*
 * Reads a zzal from a parcel, taking two ints from fields 1 and 2 and two longs from fields 3 and
 * 4. It builds the zzal with those values in field-id order.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzal;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Unlike the zero defaults in the other readers, absent fields here give 1 for both ints
        // and -1 for both longs, so an empty parcel yields zzal(1, 1, -1, -1).
        int secondInt = 1;
        int firstInt = 1;
        long firstLong = -1;
        long secondLong = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstInt = SafeParcelReader.t(parcel, header);
            } else if (fieldId == 2) {
                secondInt = SafeParcelReader.t(parcel, header);
            } else if (fieldId == 3) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.y(parcel, header);
            } else {
                secondLong = SafeParcelReader.readLong(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        // firstInt is passed before secondInt, even though secondInt is declared first.
        return new zzal(firstInt, secondInt, firstLong, secondLong);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzal[size];
    }
}

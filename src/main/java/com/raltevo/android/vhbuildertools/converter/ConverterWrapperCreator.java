/*
 * Rebuilds a zaa object from a Parcel by walking the tagged fields of one safe-parcel record.
 * Field 1 supplies an int, field 2 supplies a nested StringToIntConverter read through that
 * class's CREATOR, and newArray supplies typed zaa arrays for the Parcelable framework.
 */
package com.raltevo.android.vhbuildertools.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

public final class ConverterWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        StringToIntConverter stringToIntConverter = null;
        // Fields are read only while the parcel position is before end.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; e.g. header 0x00080002 casts to
            // id 2.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.t(parcel, readInt);
            } else if (c != 2) {
                // Field ids other than 1 and 2 are passed with their header to SafeParcelReader.y
                // instead of being stored.
                SafeParcelReader.y(parcel, readInt);
            } else {
                stringToIntConverter = (StringToIntConverter) SafeParcelReader.f(parcel, readInt, StringToIntConverter.CREATOR);
            }
        }
        SafeParcelReader.l(parcel, end);
        // Absent fields keep their defaults, so a record with no fields yields zaa(0, null).
        return new zaa(i, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zaa[i];
    }
}

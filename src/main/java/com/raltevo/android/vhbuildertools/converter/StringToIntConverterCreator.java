/*
 * Rebuilds a StringToIntConverter from a Parcel by walking the tagged fields of one safe-parcel
 * record. Field 1 supplies an int, field 2 supplies a list of zac entries read with zac.CREATOR,
 * and any other field id is handed to SafeParcelReader.y.
 */
package com.raltevo.android.vhbuildertools.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps only the low 16 bits of the header, which hold the field id.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.t(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.y(parcel, readInt);
            } else {
                // Each list element is decoded through zac.CREATOR, so the entries' own format is
                // handled there.
                arrayList = SafeParcelReader.k(parcel, readInt, zac.CREATOR);
            }
        }
        SafeParcelReader.l(parcel, end);
        // If field 2 is missing the converter gets a null list, and the int stays 0 when field 1
        // is missing.
        return new StringToIntConverter(i, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringToIntConverter[i];
    }
}

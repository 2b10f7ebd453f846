/*
 * Rebuilds one zac entry from a Parcel by walking the tagged fields of a safe-parcel record. Field
 * 1 is an int, field 2 a String and field 3 an int value, and any other field id is handed to
 * SafeParcelReader.y.
 */
package com.raltevo.android.vhbuildertools.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

public final class StringToIntEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // The nested tests check ids 1, 2 and 3 in turn; e.g. id 3 fails the first two tests
            // and is stored in value.
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        SafeParcelReader.y(parcel, readInt);
                    } else {
                        value = SafeParcelReader.t(parcel, readInt);
                    }
                } else {
                    str = SafeParcelReader.g(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.t(parcel, readInt);
            }
        }
        SafeParcelReader.l(parcel, end);
        // Missing fields keep their defaults 0, null and 0, so a record holding only field 2 gives
        // zac(0, str, 0).
        return new zac(i, str, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zac[i];
    }
}

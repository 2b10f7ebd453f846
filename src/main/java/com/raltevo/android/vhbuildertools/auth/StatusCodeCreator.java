/*
 * Parses a zzax from a SafeParcel with two known fields, an int at id 1 and a string at id 2. Any
 * other id is skipped, and missing fields stay 0 or null.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzax;

public final class StatusCodeCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzax[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the field, so a header of 0x00040001 reads as id 1.
            int i2 = (char) readInt;
            if (i2 == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (i2 != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzax(i, str);
    }
}

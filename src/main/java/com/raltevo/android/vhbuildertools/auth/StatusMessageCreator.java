/*
 * Decodes a zzaq from a SafeParcel: id 1 supplies an int and id 2 a string, and unknown ids are
 * stepped over using the size in their header.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzaq;

public final class StatusMessageCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = (char) readInt;
            if (i2 == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (i2 != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // After the loop the position must equal end; otherwise the reader throws instead of
        // returning a partial object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaq(i, str);
    }
}

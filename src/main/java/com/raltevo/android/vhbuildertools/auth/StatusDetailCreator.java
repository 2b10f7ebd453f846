/*
 * Builds a zzav from a SafeParcel that holds an int at id 1, a string at id 2 and a second int at
 * id 3. Field order in the stream does not matter, because each header is matched by its id.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzav;

public final class StatusDetailCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i3 = (char) readInt;
            if (i3 == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (i3 == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (i3 != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the values in the order id 1, id 2, id 3; a parcel lacking id 3
        // gives 0 as the last argument.
        return new zzav(i, str, i2);
    }
}

/*
 * Rebuilds a zzaz from a SafeParcel stream. The object header gives the end position of the
 * fields. The loop then reads one field header at a time and fills an int for id 1, a string for
 * id 2 or a byte array for id 3, until that end is reached.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzaz;

public final class ByteArrayPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzaz[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        byte[] bArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; a header
            // of 0x00100003 gives id 3.
            int i2 = (char) readInt;
            if (i2 == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (i2 == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (i2 != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                bArr = SafeParcelReader.createByteArray(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaz(i, str, bArr);
    }
}

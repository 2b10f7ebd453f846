/*
 * Reads a zzbb out of a SafeParcel: an int under field id 1, a string under id 2 and a
 * PendingIntent under id 3. Each stays 0 or null if the stream lacks it, and unknown ids are
 * skipped rather than rejected.
 */
package com.raltevo.android.vhbuildertools.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.auth.zzbb;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzbb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i2 = (char) readInt;
            if (i2 == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (i2 == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (i2 != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // The PendingIntent is built through its own CREATOR from the bytes that this
                // field header marks out.
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            }
        }
        // Throws if reading stopped anywhere other than the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbb(i, str, pendingIntent);
    }
}

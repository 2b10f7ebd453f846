/*
 * Parcelable creator that rebuilds a MethodInvocation from a tagged-field parcel. It loops over
 * fields 1–9 up to the end position from the header and passes their values to the constructor in
 * field order. It skips unknown fields. Fields absent from the parcel keep their defaults: zero
 * for the ints and longs, null for the strings, and -1 for field 9.
 */
package com.raltevo.android.vhbuildertools.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // j2 and j hold the long fields 5 and 4, and are passed as j then j2 to keep field order.
        long j2 = 0;
        long j = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        String str = null;
        String str2 = null;
        // Field 9 defaults to -1 rather than 0, so an absent value differs from an explicit zero.
        int i5 = -1;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast extracts the field number; '\b' and '\t' below are fields 8 and 9.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case '\t':
                    i5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that the reads stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MethodInvocation(i, i2, i3, j, j2, str, str2, i4, i5);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}

/*
 * Rebuilds a zzaj from a SafeParcelable-encoded Parcel. It walks the field headers up to the
 * object's end offset, keeps the last value seen for each known id and skips every other id.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.zzaj;

public final class AddressCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute offset where
        // this object's data stops, so the loop never reads into whatever follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        int firstInt = 0;
        int secondInt = 0;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is in the low 16 bits of the header; ids 2 to 5 are read, and an id
            // missing from the parcel leaves its null or 0 default.
            char c = (char) readInt;
            if (c == 2) {
                firstString = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                if (c != 4) {
                    if (c != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        secondInt = SafeParcelReader.readInt(parcel, readInt);
                    }
                } else {
                    firstInt = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                secondString = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(firstString, secondString, firstInt, secondInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }
}

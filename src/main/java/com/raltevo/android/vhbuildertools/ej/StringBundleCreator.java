/*
 * Builds a zzau from a string under id 2 and a Bundle under id 3 read from a SafeParcelable
 * Parcel. Unknown ids are skipped.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.zzau;

public final class StringBundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 2) {
                // Stays null if id 2 is absent; a repeated id keeps the last value read.
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // Read as a length-prefixed Bundle, so the position lands on the next header
                // afterwards.
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzau(str, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzau[i];
    }
}

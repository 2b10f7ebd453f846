/*
 * Decodes an OfferWalletObject from a SafeParcelable Parcel. It reads an int (id 1), two strings
 * (ids 2 and 3) and a nested CommonWalletObject (id 4), skipping unknown ids until the end offset.
 * It then checks that the position landed exactly on end.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class OfferWalletObjectCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when id 1 is absent, and is passed as the first constructor argument.
        int i = 0;
        String firstString = null;
        String secondString = null;
        CommonWalletObject commonWalletObject = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        // The nested object is decoded by its own CREATOR; its length prefix lets
                        // the loop resume at the next header afterwards.
                        commonWalletObject = (CommonWalletObject) SafeParcelReader.createParcelable(parcel, readInt, CommonWalletObject.CREATOR);
                    }
                } else {
                    secondString = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                firstString = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws if any field's declared size did not match what was read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new OfferWalletObject(i, firstString, secondString, commonWalletObject);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new OfferWalletObject[i];
    }
}

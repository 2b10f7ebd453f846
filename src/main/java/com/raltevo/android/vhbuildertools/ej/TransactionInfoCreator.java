/*
 * Decodes TransactionInfo from an int under id 1 and strings under ids 2 and 3. Other ids are
 * skipped, and the end offset is checked afterwards.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.TransactionInfo;

public final class TransactionInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        // Defaults to 0 when id 1 is missing, and is passed as the first constructor argument.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                firstString = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondString = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order follows the ids: the int (1), then the strings (2 and 3).
        return new TransactionInfo(i, firstString, secondString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TransactionInfo[i];
    }
}

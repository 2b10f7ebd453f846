/*
 * Restores a DataHolder from a SafeParcel: column names at id 1, a CursorWindow array at id 2, an
 * int at id 3, a Bundle at id 4 and an int at id 1000. After the end check, the values go into the
 * DataHolder constructor, and W() runs on the new object before it is returned.
 */
package com.raltevo.android.vhbuildertools.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strArr = null;
        CursorWindow[] cursorWindowArr = null;
        Bundle bundle = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                strArr = SafeParcelReader.createStringArray(parcel, readInt);
            } else if (c == 2) {
                cursorWindowArr = (CursorWindow[]) SafeParcelReader.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
            } else if (c == 3) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 4) {
                // Id 1000 is tried only after ids 1 to 4 have failed to match; any other id is
                // skipped using the size in its header.
                if (c != 1000) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The id 1000 value comes first and the id 3 value fourth, so the argument order does not
        // follow the field ids.
        DataHolder dataHolder = new DataHolder(i2, strArr, cursorWindowArr, i, bundle);
        dataHolder.W();
        return dataHolder;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new DataHolder[i];
    }
}

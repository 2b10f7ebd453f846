/*
 * Decodes CardRequirements from a SafeParcelable Parcel. It reads an Integer list (id 1), two
 * booleans (ids 2 and 3) and an int (id 4), skipping other ids, and builds the object once the end
 * offset is reached.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.CardRequirements;

import java.util.ArrayList;

public final class CardRequirementsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean secondFlag = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList intList = null;
        int i = 0;
        // Starts as true, so a parcel without id 2 yields true, while a missing id 3 leaves
        // secondFlag false.
        boolean firstFlag = true;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                // If id 1 is absent, null is passed to the constructor rather than an empty list.
                intList = SafeParcelReader.createIntegerList(parcel, readInt);
            } else if (c == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CardRequirements(intList, firstFlag, secondFlag, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CardRequirements[i];
    }
}

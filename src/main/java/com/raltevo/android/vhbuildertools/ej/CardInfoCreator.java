/*
 * Reads a CardInfo from a SafeParcelable Parcel. Ids 1 to 3 are strings, id 4 an int and id 5 a
 * nested UserAddress decoded by that type's own CREATOR; unknown ids are skipped, and the values
 * reach the constructor in id order.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.CardInfo;

public final class CardInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Declared first, but it holds id 3 and is passed as the third constructor argument.
        String thirdString = null;
        String firstString = null;
        String secondString = null;
        UserAddress userAddress = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                firstString = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 2) {
                secondString = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 3) {
                thirdString = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 4) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 5) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // The nested object is length-prefixed, so after createParcelable the position
                // sits right after it and the loop continues with the next header.
                userAddress = (UserAddress) SafeParcelReader.createParcelable(parcel, readInt, UserAddress.CREATOR);
            }
        }
        // A size mismatch in any field surfaces here as an exception, not as a partly filled
        // CardInfo.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CardInfo(firstString, secondString, thirdString, i, userAddress);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new CardInfo[i];
    }
}

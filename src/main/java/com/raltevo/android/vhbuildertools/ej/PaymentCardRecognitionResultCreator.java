/*
 * Reads a PaymentCardRecognitionResult from a SafeParcelable Parcel: a string under id 1 and a
 * nested CreditCardExpirationDate under id 2. Other ids are skipped, and the end offset is checked
 * before construction.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.CreditCardExpirationDate;
import com.google.android.gms.wallet.PaymentCardRecognitionResult;

public final class PaymentCardRecognitionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        CreditCardExpirationDate creditCardExpirationDate = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // Decoded with the nested type's own CREATOR; if id 2 is missing, the date stays
                // null.
                creditCardExpirationDate = (CreditCardExpirationDate) SafeParcelReader.createParcelable(parcel, readInt, CreditCardExpirationDate.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either argument may be null when its field was absent from the parcel.
        return new PaymentCardRecognitionResult(str, creditCardExpirationDate);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PaymentCardRecognitionResult[i];
    }
}

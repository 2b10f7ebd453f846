/*
 * Decodes a zza from a SafeParcelable Parcel. A switch on each field id fills ten strings and one
 * boolean, and the values are passed to the constructor in id order, from 2 up to 12. A repeated
 * id overwrites the earlier value, and an absent id leaves null or false.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.zza;

public final class AddressDetailsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop, so fields that belong to a following object in
        // the same Parcel are never consumed here.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        String fifthString = null;
        String sixthString = null;
        String seventhString = null;
        String eighthString = null;
        String ninthString = null;
        boolean flag = false;
        String tenthString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field id;
            // the full int is still passed on because the readers take the payload size from it.
            switch ((char) readInt) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    thirdString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    fourthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    fifthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    sixthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    seventhString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    eighthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    ninthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    // Id 11 is the only non-string field; its reader must match the writer's type,
                    // or the payload is misparsed and ensureAtEnd fails.
                    flag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    tenthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so parcels that carry extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position is not exactly at end, which catches a field whose length
        // disagrees with its header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zza(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, flag, tenthString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zza[i];
    }
}

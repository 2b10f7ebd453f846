/*
 * Reads a SleepClassifyEvent from a parcel: ids 1 to 7 and 9 hold ints and id 8 holds a boolean.
 * All nine values go to the constructor in id order once the end bound is reached.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepClassifyEvent;

public final class SleepClassifyEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Every value defaults to 0, or false for the flag, when its field is missing, and a
        // repeated id keeps the last value read.
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        int fourthValue = 0;
        int fifthValue = 0;
        int sixthValue = 0;
        int seventhValue = 0;
        // ninthValue is declared before eighthFlag, yet the constructor still receives the flag
        // eighth and ninthValue last.
        int ninthValue = 0;
        boolean eighthFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    firstValue = SafeParcelReader.t(parcel, header);
                    break;
                case 2:
                    secondValue = SafeParcelReader.t(parcel, header);
                    break;
                case 3:
                    thirdValue = SafeParcelReader.t(parcel, header);
                    break;
                case 4:
                    fourthValue = SafeParcelReader.t(parcel, header);
                    break;
                case 5:
                    fifthValue = SafeParcelReader.t(parcel, header);
                    break;
                case 6:
                    sixthValue = SafeParcelReader.t(parcel, header);
                    break;
                case 7:
                    seventhValue = SafeParcelReader.t(parcel, header);
                    break;
                case 8:
                    // Field 8 is the only boolean, so it is read with readBoolean instead of
                    // SafeParcelReader.t as the other ids are.
                    eighthFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    ninthValue = SafeParcelReader.t(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 9 reach this branch and set none of the values.
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        return new SleepClassifyEvent(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthFlag, ninthValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SleepClassifyEvent[size];
    }
}

/*
 * Reads a SleepSegmentEvent from a parcel: fields 1 and 2 are longs and fields 3 to 5 are ints.
 * The five values are passed to the constructor in field order once the position reaches the end
 * bound.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepSegmentEvent;

public final class SleepSegmentEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // All five values default to 0 if their fields are missing.
        long firstLong = 0;
        long secondLong = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // The if-chain tests ids 1 to 4 in turn; any id other than 1 to 5 goes to
            // SafeParcelReader.y, and id 5 falls to the final else.
            if (fieldId == 1) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                secondLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                firstInt = SafeParcelReader.t(parcel, header);
            } else if (fieldId == 4) {
                secondInt = SafeParcelReader.t(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.y(parcel, header);
            } else {
                thirdInt = SafeParcelReader.t(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new SleepSegmentEvent(firstLong, secondLong, firstInt, secondInt, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SleepSegmentEvent[size];
    }
}

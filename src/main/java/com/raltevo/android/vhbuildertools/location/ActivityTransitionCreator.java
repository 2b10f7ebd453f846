/*
 * Reads an ActivityTransition from a parcel: fields 1 and 2 supply the two ints passed to its
 * constructor, and other ids go to SafeParcelReader.y. The loop stops at the bound returned by
 * SafeParcelReader.z.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransition;

public final class ActivityTransitionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Both ints stay 0 when their field is missing, and a repeated id keeps the last value
        // read.
        int firstInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstInt = SafeParcelReader.t(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.y(parcel, header);
            } else {
                secondInt = SafeParcelReader.t(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new ActivityTransition(firstInt, secondInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ActivityTransition[size];
    }
}

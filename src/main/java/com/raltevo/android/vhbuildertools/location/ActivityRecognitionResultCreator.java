/*
 * Rebuilds an ActivityRecognitionResult from a parcel by reading tagged fields until the position
 * reaches the end bound from SafeParcelReader.z. The five collected values are then passed to the
 * constructor in field-id order, and newArray supplies typed arrays.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // A field missing from the parcel keeps the initial value set here: null for the list and
        // bundle, zero for the numbers. A repeated id overwrites the earlier value.
        ArrayList activities = null;
        Bundle bundle = null;
        long firstLong = 0;
        long secondLong = 0;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, so a header of 0x00080004
            // selects field 4.
            char fieldId = (char) header;
            if (fieldId == 1) {
                activities = SafeParcelReader.createTypedList(parcel, header, DetectedActivity.CREATOR);
            } else if (fieldId == 2) {
                firstLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 3) {
                secondLong = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                value = SafeParcelReader.t(parcel, header);
            } else if (fieldId != 5) {
                // Ids outside 1 to 5 land here and change none of the collected values.
                SafeParcelReader.y(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new ActivityRecognitionResult(activities, firstLong, secondLong, value, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}

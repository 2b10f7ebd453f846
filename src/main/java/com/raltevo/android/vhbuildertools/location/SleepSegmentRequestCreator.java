/*
 * Reads a SleepSegmentRequest from a parcel: field 1 is a typed list of zzas built through
 * zzas.CREATOR and field 2 is an int. They are passed to the constructor as the list, then the
 * int.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzas;

import java.util.ArrayList;

public final class SleepSegmentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Absent fields leave the list null and the int 0; any id other than 1 or 2 goes to
        // SafeParcelReader.y.
        int value = 0;
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                // A repeated field 1 replaces the whole list rather than appending to it.
                items = SafeParcelReader.createTypedList(parcel, header, zzas.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.y(parcel, header);
            } else {
                value = SafeParcelReader.t(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new SleepSegmentRequest(items, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SleepSegmentRequest[size];
    }
}

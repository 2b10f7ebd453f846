/*
 * Reads an ActivityTransitionRequest from a parcel. Field 1 is a typed list of ActivityTransition,
 * field 3 a typed list of ClientIdentity, and fields 2 and 4 are strings; each nested item is
 * built through its own CREATOR.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import java.util.ArrayList;

public final class ActivityTransitionRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Strings and lists stay null when their field is absent, so the request constructor may
        // receive null for any of them.
        String firstString = null;
        String secondString = null;
        ArrayList clientIdentities = null;
        ArrayList transitions = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                transitions = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
            } else if (fieldId == 2) {
                firstString = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                clientIdentities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.y(parcel, header);
            } else {
                secondString = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        // Arguments follow field-id order 1 to 4, not the order in which the locals were declared;
        // reordering them would swap the two strings without any compile error.
        return new ActivityTransitionRequest(transitions, firstString, clientIdentities, secondString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ActivityTransitionRequest[size];
    }
}

/*
 * Rebuilds a PatternItem from a parcel: id 2 sets the int type through SafeParcelReader.t, id 3
 * sets the Float length through SafeParcelReader.r, and any other id goes to SafeParcelReader.y.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.PatternItem;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Boxed Float so that an absent id 3 reaches the constructor as null, not as 0; type falls
        // back to 0.
        Float length = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 2) {
                type = SafeParcelReader.t(parcel, header);
            } else if (c != 3) {
                SafeParcelReader.y(parcel, header);
            } else {
                length = SafeParcelReader.r(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        return new PatternItem(type, length);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }
}

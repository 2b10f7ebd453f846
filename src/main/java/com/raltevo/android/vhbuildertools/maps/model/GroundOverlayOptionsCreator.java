/*
 * Rebuilds a GroundOverlayOptions from a parcel for the Parcelable.Creator contract.
 * createFromParcel takes an end position from SafeParcelReader.z and reads headers one at a time
 * until dataPosition reaches it. The header's low 16 bits pick the field, and any field that never
 * appears stays null, false or 0. Unlisted ids go to SafeParcelReader.y. After the loop,
 * SafeParcelReader.l is handed the end position before the twelve values reach the constructor.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        IBinder iBinder = null;
        LatLng latLng = null;
        LatLngBounds latLngBounds = null;
        boolean field9 = false;
        boolean field13 = false;
        float field4 = 0.0f;
        float field5 = 0.0f;
        float field7 = 0.0f;
        float field8 = 0.0f;
        float field10 = 0.0f;
        float field11 = 0.0f;
        float field12 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits: a header of 0x0004000B becomes 11 and
            // fills field11.
            switch ((char) header) {
                case 2:
                    iBinder = SafeParcelReader.s(parcel, header);
                    break;
                case 3:
                    latLng = (LatLng) SafeParcelReader.f(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    field4 = SafeParcelReader.q(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.q(parcel, header);
                    break;
                case 6:
                    latLngBounds = (LatLngBounds) SafeParcelReader.f(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.q(parcel, header);
                    break;
                // The escape literals are plain ids: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r'
                // 13.
                case '\b':
                    field8 = SafeParcelReader.q(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.m(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.q(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.q(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.q(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.m(parcel, header);
                    break;
                // Ids with no case here, such as 1 or 14, are handed to SafeParcelReader.y and the
                // loop goes on.
                default:
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Arguments run in id order, 2 through 13, so a value placed out of that order would feed
        // the wrong constructor parameter.
        return new GroundOverlayOptions(iBinder, latLng, field4, field5, latLngBounds, field7, field8, field9, field10, field11, field12, field13);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroundOverlayOptions[i];
    }
}

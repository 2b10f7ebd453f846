/*
 * Rebuilds a MarkerOptions from a parcel by walking its headers up to the position from
 * SafeParcelReader.z. Each known id is stored in a local, and the header of any other id is passed
 * to SafeParcelReader.y. The ids run from 2 to 21 with 16 skipped, so a header with id 16 takes
 * the default branch. After SafeParcelReader.l is given the end position, all nineteen values go
 * to the constructor in id order.
 */
package com.raltevo.android.vhbuildertools.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        IBinder field5 = null;
        IBinder field18 = null;
        LatLng latLng = null;
        String field3 = null;
        String field4 = null;
        String field20 = null;
        boolean field8 = false;
        float field11 = 0.0f;
        boolean field9 = false;
        boolean field10 = false;
        float field21 = 0.0f;
        int field17 = 0;
        int field19 = 0;
        float field6 = 0.0f;
        float field7 = 0.0f;
        // Not every default is zero: an absent id 14 leaves 1.0f and an absent id 12 leaves 0.5f,
        // while the other floats stay 0.0f.
        float field14 = 1.0f;
        float field15 = 0.0f;
        float field12 = 0.5f;
        float field13 = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, so a header of 0x00040011 selects id 17 and
            // fills field17.
            switch ((char) header) {
                case 2:
                    latLng = (LatLng) SafeParcelReader.f(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    field3 = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.g(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.s(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.q(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.q(parcel, header);
                    break;
                // The escapes '\b', '\t', '\n', '\f' and '\r' are ids 8, 9, 10, 12 and 13 written
                // as chars.
                case '\b':
                    field8 = SafeParcelReader.m(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.m(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.m(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.q(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.q(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.q(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.q(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.q(parcel, header);
                    break;
                // Id 16 has no case, so it falls to the default branch below.
                case 17:
                    field17 = SafeParcelReader.t(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.s(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.t(parcel, header);
                    break;
                case 20:
                    field20 = SafeParcelReader.g(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.q(parcel, header);
                    break;
                // Passing the header to SafeParcelReader.y lets the loop go on past ids this
                // switch does not list.
                default:
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Arguments follow id order with 16 absent; field5 and field18 are both IBinder and
        // field17 and field19 both int, so swapping same-typed neighbors would compile but shift
        // values.
        return new MarkerOptions(latLng, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field17, field18, field19, field20, field21);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MarkerOptions[i];
    }
}

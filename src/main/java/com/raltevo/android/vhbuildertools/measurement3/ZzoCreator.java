/*
 * Parcelable.Creator that rebuilds a zzo from a parcel of id-tagged fields. createFromParcel loops
 * while the parcel position is below end, reads one header per field and stores the payload in the
 * local for that id. Ids without a case leave every local unchanged. After the loop it calls
 * SafeParcelReader.l with end and passes all locals to the zzo constructor in id order; newArray
 * only allocates.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

public final class ZzoCreator implements Parcelable.Creator<zzo> {
    @Override // android.os.Parcelable.Creator
    public final zzo createFromParcel(Parcel parcel) {
        // end bounds the read loop and is passed again to SafeParcelReader.l once the loop
        // finishes.
        int end = SafeParcelReader.z(parcel);
        // Locals keep these defaults when their id never appears: null for object fields, 0 or
        // false for most primitives, true for field9 and field16, Integer.MIN_VALUE for field11,
        // 100 for field30, and an empty string for field25, field26, field31 and field36.
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field8 = null;
        String field12 = null;
        String field19 = null;
        Boolean field21 = null;
        ArrayList field23 = null;
        String field24 = null;
        String field27 = null;
        String field35 = null;
        long field6 = 0;
        long field7 = 0;
        long field13 = 0;
        long field14 = 0;
        long field22 = 0;
        long field29 = 0;
        long field34 = 0;
        boolean field9 = true;
        boolean field16 = true;
        boolean field10 = false;
        int field15 = 0;
        boolean field18 = false;
        boolean field28 = false;
        int field32 = 0;
        long field11 = -2147483648L;
        String field25 = "";
        // The chain gives all four the same empty string literal; each is replaced only when its
        // own id is read.
        String field26 = field25;
        String field31 = field26;
        String field36 = field31;
        int field30 = 100;
        // A field's id may appear more than once; each later read overwrites the local, so the
        // last value wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2:
                    // The reader call follows the local's type: String ids use g, long ids use v,
                    // boolean ids use m, int ids 15, 30 and 32 use t, and id 23 uses i.
                    field2 = SafeParcelReader.g(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.g(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.g(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.v(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.v(parcel, header);
                    break;
                // Case labels mix int and char literals: '\b' is 8, '\t' 9, '\n' 10, '\f' 12, '\r'
                // 13, ' ' 32, '\"' 34, '#' 35 and '$' 36, matching the local names.
                case '\b':
                    field8 = SafeParcelReader.g(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.m(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.m(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.v(parcel, header);
                    break;
                case '\f':
                    field12 = SafeParcelReader.g(parcel, header);
                    break;
                case '\r':
                    field13 = SafeParcelReader.v(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.v(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.t(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.m(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.m(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.g(parcel, header);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean: when SafeParcelReader.x returns 0 the local
                    // stays null, otherwise SafeParcelReader.A is called with that size and 4
                    // before one int is read.
                    int size = SafeParcelReader.x(parcel, header);
                    if (size != 0) {
                        SafeParcelReader.A(parcel, size, 4);
                        // Any nonzero int gives true, so a stored 2 reads as true and 0 as false.
                        field21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    } else {
                        field21 = null;
                        break;
                    }
                case 22:
                    field22 = SafeParcelReader.v(parcel, header);
                    break;
                case 23:
                    field23 = SafeParcelReader.i(parcel, header);
                    break;
                case 24:
                    field24 = SafeParcelReader.g(parcel, header);
                    break;
                case 25:
                    field25 = SafeParcelReader.g(parcel, header);
                    break;
                case 26:
                    field26 = SafeParcelReader.g(parcel, header);
                    break;
                case 27:
                    field27 = SafeParcelReader.g(parcel, header);
                    break;
                case 28:
                    field28 = SafeParcelReader.m(parcel, header);
                    break;
                case 29:
                    field29 = SafeParcelReader.v(parcel, header);
                    break;
                case 30:
                    field30 = SafeParcelReader.t(parcel, header);
                    break;
                case 31:
                    field31 = SafeParcelReader.g(parcel, header);
                    break;
                case ' ':
                    field32 = SafeParcelReader.t(parcel, header);
                    break;
                case '\"':
                    field34 = SafeParcelReader.v(parcel, header);
                    break;
                case '#':
                    field35 = SafeParcelReader.g(parcel, header);
                    break;
                case '$':
                    field36 = SafeParcelReader.g(parcel, header);
                    break;
                // Ids 1, 17, 20, 33 and any above 36 have no case and land here.
                default:
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Arguments follow ascending id order with no slots for 17, 20 and 33; many neighbours
        // share a type, such as field6 and field7, so a swapped argument would still compile.
        return new zzo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
    }

    @Override // android.os.Parcelable.Creator
    public final zzo[] newArray(int size) {
        // Elements start as null; nothing is read from any parcel here.
        return new zzo[size];
    }
}

/*
 * Reads a zzb from a parcel, dispatching on field ids 1 to 9 with a switch and passing the nine
 * values to zzb's constructor in field-id order.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.zzb;

public final class LocationRequestInternalCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Each local keeps its default when its field is absent: null for the WorkSource, strings
        // and int array, 0 for the longs and false for the flags.
        WorkSource workSource = null;
        String firstString = null;
        int[] intArray = null;
        String secondString = null;
        String thirdString = null;
        long firstLong = 0;
        long secondLong = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The switch uses the header's low 16 bits as the id, so header 0x00040009 reaches
            // case 9 and fills thirdString.
            switch ((char) header) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 9 end here and change none of the locals.
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Field 1, a long, comes first and field 9 last. Swapping two strings or two longs here
        // would still compile but would hand each value to the other parameter.
        return new zzb(firstLong, firstFlag, workSource, firstString, intArray, secondFlag, secondString, secondLong, thirdString);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzb[size];
    }
}

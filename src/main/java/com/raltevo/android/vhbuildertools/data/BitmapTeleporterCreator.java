/*
 * Recreates a BitmapTeleporter from a SafeParcel by reading an int at id 1, a ParcelFileDescriptor
 * at id 2 and another int at id 3, then passing them to the constructor in that order. newArray
 * supplies typed arrays of the same class.
 */
package com.raltevo.android.vhbuildertools.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                // ParcelFileDescriptor.CREATOR builds the descriptor from this field's bytes; if
                // the stream has no id 2, it stays null.
                parcelFileDescriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i2 = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Fails if the field loop did not land exactly on the end position from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(i, parcelFileDescriptor, i2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }
}

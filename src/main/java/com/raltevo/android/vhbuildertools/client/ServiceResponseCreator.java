/*
 * Parcelable creator for zzk. It reads a Bundle (field 1), a Feature array (field 2), an int
 * (field 3) and a ConnectionTelemetryConfiguration (field 4) from a tagged-field parcel and skips
 * every other field. Absent fields stay null or zero.
 */
package com.raltevo.android.vhbuildertools.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzk;

public final class ServiceResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        int i = 0;
        Feature[] featureArr = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            } else if (c == 2) {
                featureArr = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
            } else if (c == 3) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field order 1 to 4.
        return new zzk(bundle, featureArr, i, connectionTelemetryConfiguration);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzk[i];
    }
}

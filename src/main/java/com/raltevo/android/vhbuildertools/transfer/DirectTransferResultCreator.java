package com.raltevo.android.vhbuildertools.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;

public final class DirectTransferResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        int SOURCE_DIRECT_TRANSFER_RESULT_CODE = 0;

        while (parcel.dataPosition() < v) {
            int param = parcel.readInt();
            char id = (char) param;
            if (id != '\u0001') {
                if (id != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, param);
                } else {
                    SOURCE_DIRECT_TRANSFER_RESULT_CODE = SafeParcelReader.readInt(parcel, param);
                }
            } else {
                status = (Status) SafeParcelReader.createParcelable(parcel, param, Status.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new SourceDirectTransferResult(status, SOURCE_DIRECT_TRANSFER_RESULT_CODE);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SourceDirectTransferResult[size];
    }
}

package com.raltevo.android.vhbuildertools.transfer;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;

import java.util.ArrayList;

public final class DirectTransferOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList<Account> accounts = null;
        String serviceId = null;
        boolean swipeToTerminate = false;
        boolean userIntervention = false;
        while (parcel.dataPosition() < v) {
            int param = parcel.readInt();
            char id = (char) param;
            if (id != '\u0001') {
                if (id != '\u0002') {
                    if (id != '\u0003') {
                        if (id != '\u0004') {
                            if (id != '\u0005') {
                                SafeParcelReader.skipUnknownField(parcel, param);
                            } else {
                                serviceId = SafeParcelReader.createString(parcel, param);
                            }
                        } else {
                            userIntervention = SafeParcelReader.readBoolean(parcel, param);
                        }
                    } else {
                        accounts = SafeParcelReader.createTypedList(parcel, param, Account.CREATOR);
                    }
                } else {
                    swipeToTerminate = SafeParcelReader.readBoolean(parcel, param);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, param);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new SourceStartDirectTransferOptions(version, swipeToTerminate, accounts, userIntervention, serviceId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SourceStartDirectTransferOptions[size];
    }
}

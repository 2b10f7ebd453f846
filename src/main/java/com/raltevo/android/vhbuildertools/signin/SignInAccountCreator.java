package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        String id = "";
        String serverAuthCode = "";
        GoogleSignInAccount account = null;
        while (parcel.dataPosition() < v) {
            int param = parcel.readInt();
            char var = (char) param;
            if (var == '\u0004') {
                id = SafeParcelReader.createString(parcel, param);
            } else if (var != '\u0007') {
                if (var != '\b') {
                    SafeParcelReader.skipUnknownField(parcel, param);
                } else {
                    serverAuthCode = SafeParcelReader.createString(parcel, param);
                }
            } else {
                account = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, param, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new SignInAccount(id, account, serverAuthCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}

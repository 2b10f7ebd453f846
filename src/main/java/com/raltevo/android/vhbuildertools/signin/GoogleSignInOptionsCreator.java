/*
 * Rebuilds a GoogleSignInOptions from a Parcel in the SafeParcel layout. It reads the object
 * header to get the end position, then loops over field headers, decoding each known id (1 through
 * 10) into a local and skipping the rest. After an end-position check it passes the locals to the
 * GoogleSignInOptions constructor. newArray supplies the typed array Parcelable.Creator needs.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        String serverClientId = null, hostedDomain = null, logSessionId = null;
        ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
        ArrayList<Scope> scopes = null;
        // Boolean flags that are missing from the parcel default to false. Missing lists, strings
        // and the account stay null.
        boolean forceCodeForRefreshToken = false;
        boolean serverAuthRequested = false;
        boolean idTokenRequested = false;

        while (parcel.dataPosition() < v) {
            int param = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which is the field id. The
            // full header still goes to each reader so it can work out the field's size.
            switch ((char) param) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, param);
                    break;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, param, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) SafeParcelReader.createParcelable(parcel, param, Account.CREATOR);
                    break;
                case 4:
                    idTokenRequested = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 5:
                    serverAuthRequested = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, param);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, param);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, param);
                    break;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, param, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    logSessionId = SafeParcelReader.createString(parcel, param);
                    break;
                // Skipping by the header's size keeps the parcel position in step, so the fields
                // that follow still decode.
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        // The constructor takes its arguments in a different order from the field ids: the three
        // booleans come from ids 4, 5 and 6 and sit between account and serverClientId.
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}

/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the SafeParcel layout. A loop reads each field
 * header, sends it by field id to the matching SafeParcelReader call, and stops at the object's
 * end position. The twelve collected values are then passed positionally to the
 * GoogleSignInAccount constructor. newArray gives the array factory that Parcelable.Creator
 * requires.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Checks the object header and returns the parcel position where this object's data ends,
        // which bounds the loop below.
        int v = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        long expirationTime = 0;

        String id = null, idToken = null, email = null, displayName = null, serverAuthCode = null, tokenId = null, familyName = null, givenName = null;
        Uri photoUrl = null;
        ArrayList<Scope> grantedScopes = null;

        while (parcel.dataPosition() < v) {
            int param = parcel.readInt();
            // The low 16 bits of the header hold the field id. Each reader call gets the full
            // header so it can find the field's length. For example, a header whose low 16 bits
            // are 4 is read as the email string.
            char var = (char) param;
            switch (var) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, param);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, param);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, param);
                    break;
                case 4:
                    email = SafeParcelReader.createString(parcel, param);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, param);
                    break;
                case 6:
                    photoUrl = (Uri)SafeParcelReader.createParcelable(parcel, param, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = SafeParcelReader.createString(parcel, param);
                    break;
                case 8:
                    expirationTime = SafeParcelReader.readLong(parcel, param);
                    break;
                case 9:
                    tokenId = SafeParcelReader.createString(parcel, param);
                    break;
                case 10:
                    grantedScopes = SafeParcelReader.createTypedList(parcel, param, Scope.CREATOR);
                    break;
                case 11:
                    familyName = SafeParcelReader.createString(parcel, param);
                    break;
                case 12:
                    givenName = SafeParcelReader.createString(parcel, param);
                    break;
                // Unknown ids are skipped by length, so newer writers with extra fields still
                // parse. Fields that are absent stay null or 0.
                default:
                    SafeParcelReader.skipUnknownField(parcel, param);
                    break;
            }
        }
        // Throws if the reads did not land exactly on the end position.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, tokenId, grantedScopes, familyName, givenName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}

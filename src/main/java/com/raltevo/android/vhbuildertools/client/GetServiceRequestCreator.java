/*
 * Converts GetServiceRequest to and from a tagged-field parcel. writeToParcel writes fields 1–8
 * and 10–15 inside an object header, and createFromParcel maps the same numbers back to
 * constructor arguments, so a number changed on one side must change on the other. Field 9 is
 * never written and is skipped when read. Fields missing from an incoming parcel get defaults: the
 * GetServiceRequest.W and X arrays, a new empty Bundle, or zero, false or null.
 */
package com.raltevo.android.vhbuildertools.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.parcel.ParcelWriter;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    // Writes the request's fields in the same numbered layout that createFromParcel reads.
    public static void writeToParcel(GetServiceRequest request, Parcel parcel, int i) {
        // start records where the header was written, so finishObjectHeader can complete it after
        // all the fields.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int i1 = request.I;
        // Each int field gets an explicit header with its field number and 4, the byte size of the
        // int written right after it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(i1);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.J);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.K);
        ParcelWriter.writeString(parcel, 4, request.L, false);
        ParcelWriter.writeIBinder(parcel, 5, request.M);
        ParcelWriter.writeTypedArray(parcel, 6, request.N, i);
        ParcelWriter.writeBundle(parcel, 7, request.O);
        ParcelWriter.writeParcelable(parcel, 8, request.P, i, false);
        ParcelWriter.writeTypedArray(parcel, 10, request.Q, i);
        ParcelWriter.writeTypedArray(parcel, 11, request.R, i);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // Booleans travel as ints, 1 for true and 0 for false, which readBoolean turns back into
        // booleans.
        parcel.writeInt(request.S ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.T);
        int i2 = request.U ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeString(parcel, 15, request.V, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Default scopes for a parcel without field 6.
        Scope[] scopeArr = GetServiceRequest.W;
        Bundle bundle = new Bundle();
        Feature[] featureArr = GetServiceRequest.X;
        // featureArr2 starts as the same default array as featureArr, for a parcel that has
        // neither field 10 nor field 11.
        Feature[] featureArr2 = featureArr;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        boolean z2 = false;
        boolean z3 = false;
        String str = null;
        int i5 = 0;
        String str2 = null;
        IBinder iBinder = null;
        Account account = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast extracts the field number from the low 16 bits of the header.
            switch ((char) readInt) {
                case 1:
                    i5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    scopeArr = (Scope[]) SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                // The char literals are field numbers: '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and
                // '\r' 13.
                case '\b':
                    account = (Account) SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                // Field 9 shares the default branch, so it is always skipped.
                case '\t':
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
                case '\n':
                    featureArr = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case 11:
                    featureArr2 = (Feature[]) SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case '\f':
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\r':
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    z3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 15:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments run in field order 1–8 and then 10–15: i5 holds field 1, and i and i2 hold
        // fields 2 and 3.
        return new GetServiceRequest(i5, i, i2, str2, iBinder, scopeArr, bundle, account, featureArr, featureArr2, z2, i3, z3, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }
}

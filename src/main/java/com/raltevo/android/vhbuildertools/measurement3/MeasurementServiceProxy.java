package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.measurement2.BaseBinderProxy;
import com.raltevo.android.vhbuildertools.measurement2.ParcelHelper;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side binder proxy for the remote IMeasurementService interface. Each method gets a fresh
 * Parcel from obtainParcel and writes its arguments in the exact order the remote side reads them,
 * then sends them under a fixed transaction code. Methods without a result call transact. Methods
 * that return data call transactAndRead, read the reply and recycle it before returning. Changing
 * a code or the write order would make the service misread the call.
 */
public final class MeasurementServiceProxy extends BaseBinderProxy implements AppMeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string passed to the base class names the remote interface this proxy
        // talks to.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void beginAppSession(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 18);
    }

    @Override
    public final void disconnect(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 4);
    }

    @Override
    public final void endAppSession(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 20);
    }

    @Override
    public final String getAppInstanceId(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        // The string is read before recycle, because a recycled Parcel must not be read again.
        Parcel parcel1 = transactAndRead(parcel, 11);
        String s = parcel1.readString();
        parcel1.recycle();
        return s;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, zzo zzo) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ParcelHelper.writeParcelable(parcel, zzo);
        Parcel parcel1 = transactAndRead(parcel, 16);
        ArrayList typedArrayList = parcel1.createTypedArrayList(zzae.CREATOR);
        parcel1.recycle();
        return typedArrayList;
    }

    @Override
    public final List getConditionalUserProperties(Bundle bundle, zzo zzo) {
        Parcel parcel = obtainParcel();
        // The app info is written before the bundle here, the reverse of setConsent, and each
        // order must match its own transaction.
        ParcelHelper.writeParcelable(parcel, zzo);
        ParcelHelper.writeParcelable(parcel, bundle);
        Parcel parcel1 = transactAndRead(parcel, 24);
        ArrayList typedArrayList = parcel1.createTypedArrayList(zzno.CREATOR);
        parcel1.recycle();
        return typedArrayList;
    }

    @Override
    public final List getUserProperties(String str, String str2, String str3, boolean z) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(z ? 1 : 0);
        Parcel parcel1 = transactAndRead(parcel, 15);
        ArrayList typedArrayList = parcel1.createTypedArrayList(zzon.CREATOR);
        parcel1.recycle();
        return typedArrayList;
    }

    @Override
    public final void logEvent(zzbf zzbf, zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzbf);
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 1);
    }

    @Override
    public final void logEventAndBundle(zzbf zzbf, String str, String str2) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzbf);
        parcel.writeString(str);
        parcel.writeString(str2);
        // Unlike most calls here, no zzo argument is sent, only the event and two strings.
        transact(parcel, 5);
    }

    @Override
    public final void setConsent(Bundle bundle, zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, bundle);
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 19);
    }

    @Override
    public final void setConditionalUserPropertyAndValue(zzae zzae, zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzae);
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 12);
    }

    @Override
    public final List getConditionalUserPropertiesByApp(String str, String str2, String str3) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel parcel1 = transactAndRead(parcel, 17);
        ArrayList typedArrayList = parcel1.createTypedArrayList(zzae.CREATOR);
        parcel1.recycle();
        return typedArrayList;
    }

    @Override
    public final List queryUserProperties(String str, String str2, boolean z, zzo zzo) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The flag is written as 1 or 0 between the strings and the app info, matching code 14's
        // layout.
        parcel.writeInt(z ? 1 : 0);
        ParcelHelper.writeParcelable(parcel, zzo);
        Parcel parcel1 = transactAndRead(parcel, 14);
        ArrayList typedArrayList = parcel1.createTypedArrayList(zzon.CREATOR);
        parcel1.recycle();
        return typedArrayList;
    }

    @Override
    public final void registerApp(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 6);
    }

    @Override
    public final void resetAnalyticsData(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 26);
    }

    @Override
    public final void resetTracking(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 27);
    }

    @Override
    public final void setCurrentScreen(String str, long j, String str2, String str3) {
        Parcel parcel = obtainParcel();
        // The long is written first, ahead of the strings, even though it is the second parameter,
        // so the parcel order differs from the signature.
        parcel.writeLong(j);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        transact(parcel, 10);
    }

    @Override
    public final void setUserProperty(zzon zzon, zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzon);
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 2);
    }

    @Override
    public final void unregisterApp(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        transact(parcel, 25);
    }

    @Override
    public final zzaj getAppInfo(zzo zzo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzo);
        Parcel parcel1 = transactAndRead(parcel, 21);
        // The reply holds a single parcelable, decoded with zzaj.CREATOR through ParcelHelper
        // rather than as a list.
        zzaj appInfo = (zzaj) ParcelHelper.readParcelable(parcel1, zzaj.CREATOR);
        parcel1.recycle();
        return appInfo;
    }

    @Override
    public final byte[] getEventBytes(zzbf zzbf, String str) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, zzbf);
        parcel.writeString(str);
        Parcel parcel1 = transactAndRead(parcel, 9);
        // createByteArray reads a length-prefixed array and gives null when the remote side wrote
        // a null array.
        byte[] createByteArray = parcel1.createByteArray();
        parcel1.recycle();
        return createByteArray;
    }
}

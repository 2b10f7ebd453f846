/*
 * Decodes incoming binder transactions for the measurement service. Each numeric code selects a
 * fixed argument layout that is read from the request parcel in order and handed to the matching
 * method on the ServiceContainer subclass. The reply is a no-exception header followed by any
 * result. Most codes delegate entirely to ServiceContainer, while codes 7, 13 and 28 do part of
 * the work inline, checking their input and queuing work through runOnWorker or the app
 * measurement worker. Codes missing from the switch, such as 3, 8, 22 and 23, are reported back as
 * unhandled.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;
import android.os.Parcel;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.raltevo.android.vhbuildertools.measurement2.BinderStub;
import com.raltevo.android.vhbuildertools.measurement2.ParcelUtils;
import com.raltevo.android.vhbuildertools.measurement2.Flags;
import com.raltevo.android.vhbuildertools.measurement2.FlagSupplier;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Every concrete subclass must also be a ServiceContainer, because each handled code casts this to
 * that type; any other subclass would throw ClassCastException on its first recognised call.
 */
public abstract class MeasurementServiceStub extends BinderStub implements AppMeasurementServiceInterface {
    public MeasurementServiceStub() {
        // Hands the interface descriptor string to BinderStub, which identifies the binder
        // interface these transaction codes belong to.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true once a code has been handled and its reply written, and false otherwise. Within
     * each case the reads must follow the exact order the caller wrote the fields, since
     * reordering one read shifts every later field.
     */
    @Override // com.raltevo.android.vhbuildertools.measurement2.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Holds a boolean flag sent as an int, where any non-zero value decodes to true.
        boolean contains;
        List list;
        // Stays null if the user-property lookup in code 7 fails, so the reply then carries a null
        // list instead of an empty one.
        ArrayList arrayList = null;
        List list2;
        List list3;
        List list4;
        switch (i) {
            case 1:
                zzbf zzbf1 = (zzbf) ParcelUtils.readParcelable(parcel, zzbf.CREATOR);
                zzo zzo1 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                // Called only after every argument for the code has been read, so it checks just
                // what is left over in the request.
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).logEvent(zzbf1, zzo1);
                parcel2.writeNoException();
                return true;
            case 2:
                zzon zzon1 = (zzon) ParcelUtils.readParcelable(parcel, zzon.CREATOR);
                zzo zzo2 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).setUserProperty(zzon1, zzo2);
                parcel2.writeNoException();
                return true;
            case 4:
                zzo zzo3 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).onAppLaunch(zzo3);
                parcel2.writeNoException();
                return true;
            case 5:
                zzbf zzbf2 = (zzbf) ParcelUtils.readParcelable(parcel, zzbf.CREATOR);
                // The two strings follow the zzbf on the wire and are passed on in the order they
                // were read.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).logEventForApp(zzbf2, readString, readString2);
                parcel2.writeNoException();
                return true;
            case 6:
                zzo zzo4 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).resetAppData(zzo4);
                parcel2.writeNoException();
                return true;
            case 7:
                zzo zzo5 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                // When this flag is false, properties with reserved names are dropped from the
                // reply below.
                contains = parcel.readInt() != 0;
                ParcelUtils.checkNoDataAvail(parcel);
                ServiceContainer serviceContainer = (ServiceContainer) this;
                // The app metadata is validated before its id is used for the lookup and the log
                // tag, and that id must be non-null.
                serviceContainer.validateAppMetadata(zzo5);
                String str = zzo5.I;
                Preconditions.checkNotNull(str);
                AppMeasurementImpl appMeasurementImpl = serviceContainer.appMeasurement;
                // The lookup runs on the measurement worker, and this binder thread blocks on
                // get() until it finishes.
                FutureTask task = appMeasurementImpl.worker().submit(new UserPropertiesTask(serviceContainer, str));
                try {
                    list = (List) task.get();
                    ArrayList filtered = new ArrayList(list.size());
                    for (UserPropertyRecord userPropertyRecord : (List<UserPropertyRecord>) list) {
                        // Example: with the flag false, a record whose name
                        // EventStore.isReservedName accepts is skipped and every other record is
                        // wrapped as a zzon; with the flag true, all records pass.
                        if (contains || !EventStore.isReservedName(userPropertyRecord.name)) {
                            filtered.add(new zzon(userPropertyRecord));
                        }
                    }
                    // Assigned only after the loop completes, so a partly built list is never
                    // sent.
                    arrayList = filtered;
                } catch (InterruptedException | ExecutionException e) {
                    AppLogger logger = appMeasurementImpl.logger();
                    // The failure is logged rather than rethrown, so the caller still gets a
                    // normal reply, with a null list.
                    logger.errorLogger.log(AppLogger.tagFor(str), e, "Failed to get user properties. appId");
                }
                parcel2.writeNoException();
                parcel2.writeTypedList(arrayList);
                return true;
            case 9:
                zzbf zzbf3 = (zzbf) ParcelUtils.readParcelable(parcel, zzbf.CREATOR);
                String readString3 = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                // The result goes back as a raw byte array after the no-exception header.
                byte[] c1 = ((ServiceContainer) this).computeEventBundle(zzbf3, readString3);
                parcel2.writeNoException();
                parcel2.writeByteArray(c1);
                return true;
            case 10:
                // The wire order is a long and then three strings, but setCurrentScreen takes the
                // first string before the long.
                long readLong = parcel.readLong();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).setCurrentScreen(readString4, readLong, readString5, readString6);
                parcel2.writeNoException();
                return true;
            case 11:
                zzo zzo6 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                // The returned string is written as is, so a null result is sent as a null string.
                String R = ((ServiceContainer) this).getAppInstanceId(zzo6);
                parcel2.writeNoException();
                parcel2.writeString(R);
                return true;
            case 12:
                zzae zzae1 = (zzae) ParcelUtils.readParcelable(parcel, zzae.CREATOR);
                zzo zzo7 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).setConditionalUserProperty(zzae1, zzo7);
                parcel2.writeNoException();
                return true;
            case 13:
                zzae zzae2 = (zzae) ParcelUtils.readParcelable(parcel, zzae.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ServiceContainer serviceContainer2 = (ServiceContainer) this;
                // These checks run before anything is queued, so invalid input fails on this call
                // rather than on the worker.
                Preconditions.checkNotNull(zzae2);
                Preconditions.checkNotNull(zzae2.K);
                Preconditions.checkNotEmpty(zzae2.I);
                serviceContainer2.checkCallerAccess(zzae2.I, true);
                // The worker receives a new zzae constructed from the parsed one, not the parsed
                // instance itself.
                serviceContainer2.runOnWorker(new EventRegistrationTask(serviceContainer2, new zzae(zzae2)));
                parcel2.writeNoException();
                return true;
            case 14:
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Here the flag sits between the two strings and the zzo, matching the caller's
                // write order.
                contains = parcel.readInt() != 0;
                zzo zzo8 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                list2 = ((ServiceContainer) this).getUserProperties(readString7, readString8, contains, zzo8);
                parcel2.writeNoException();
                parcel2.writeTypedList(list2);
                return true;
            case 15:
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ClassLoader classLoader2 = ParcelUtils.classLoader;
                contains = parcel.readInt() != 0;
                ParcelUtils.checkNoDataAvail(parcel);
                // Three strings come first, then the int flag, which is the last field read.
                list3 = ((ServiceContainer) this).getUserPropertiesForApp(readString9, readString10, readString11, contains);
                parcel2.writeNoException();
                parcel2.writeTypedList(list3);
                return true;
            case 16:
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                zzo zzo9 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                // Codes 14 through 17 each write their result list with writeTypedList, so the
                // element type must be Parcelable.
                list4 = ((ServiceContainer) this).getConditionalUserProperties(readString12, readString13, zzo9);
                parcel2.writeNoException();
                parcel2.writeTypedList(list4);
                return true;
            case 17:
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                list2 = ((ServiceContainer) this).getConditionalUserPropertiesForApp(readString14, readString15, readString16);
                parcel2.writeNoException();
                parcel2.writeTypedList(list2);
                return true;
            case 18:
                zzo zzo10 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).syncAppState(zzo10);
                parcel2.writeNoException();
                return true;
            case 19:
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                zzo zzo11 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).setDefaultEventParameters(bundle, zzo11);
                parcel2.writeNoException();
                return true;
            case 20:
                zzo zzo12 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).updateConsentState(zzo12);
                parcel2.writeNoException();
                return true;
            case 21:
                zzo zzo13 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                zzaj x0 = ((ServiceContainer) this).getAppStatus(zzo13);
                parcel2.writeNoException();
                // A leading int of 0 marks an absent result. A leading 1 is followed by the
                // object's own encoding, written with flag 1
                // (Parcelable.PARCELABLE_WRITE_RETURN_VALUE).
                if (x0 == null) {
                    parcel2.writeInt(0);
                    return true;
                }
                parcel2.writeInt(1);
                x0.writeToParcel(parcel2, 1);
                return true;
            case 24:
                zzo zzo14 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                // The zzo comes before the Bundle on the wire, though queryRecords takes them in
                // the reverse order.
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                List c = ((ServiceContainer) this).queryRecords(bundle2, zzo14);
                parcel2.writeNoException();
                parcel2.writeTypedList(c);
                return true;
            case 25:
                zzo zzo15 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).flushAppData(zzo15);
                parcel2.writeNoException();
                return true;
            case 26:
                zzo zzo16 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).uploadAppData(zzo16);
                parcel2.writeNoException();
                return true;
            case 27:
                zzo zzo17 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ((ServiceContainer) this).refreshAppData(zzo17);
                parcel2.writeNoException();
                return true;
            case 28:
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                zzo zzo18 = (zzo) ParcelUtils.readParcelable(parcel, zzo.CREATOR);
                ParcelUtils.checkNoDataAvail(parcel);
                ServiceContainer serviceContainer3 = (ServiceContainer) this;
                ((FlagSupplier) Flags.supplier.get()).getClass();
                // When the flag is off, the request is still read and answered normally, but no
                // work is queued.
                if (serviceContainer3.appMeasurement.config().isEnabled(null, MeasurementFlags.defaultEventParametersFlag)) {
                    serviceContainer3.validateAppMetadata(zzo18);
                    String str2 = zzo18.I;
                    Preconditions.checkNotNull(str2);
                    // The Bundle and the validated app id go to the worker, and the reply is
                    // written without waiting for that task.
                    serviceContainer3.runOnWorker(new BundleEventTask(serviceContainer3, bundle3, str2));
                }
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes write no reply and return false, leaving them to whoever called
                // this method.
                return false;
        }
    }
}

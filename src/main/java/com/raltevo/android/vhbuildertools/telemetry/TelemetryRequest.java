/*
 * Remote call that delivers one TelemetryData record to the telemetry service: execute writes the
 * proxy's descriptor token, a presence flag and the record into a parcel, sends it one-way, then
 * completes the task with null.
 */
package com.raltevo.android.vhbuildertools.telemetry;

import android.os.Parcel;

import com.raltevo.android.vhbuildertools.api.ApiClient;
import com.raltevo.android.vhbuildertools.base.ProxyConstants;
import com.raltevo.android.vhbuildertools.client.BinderHolder;
import com.raltevo.android.vhbuildertools.eh.RemoteCall;
import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryRequest implements RemoteCall {

    public final TelemetryData telemetryData;

    public TelemetryRequest(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void execute(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        try {
            TelemetryServiceClient telemetryServiceClient = (TelemetryServiceClient) ((BinderHolder) apiClient);
            TelemetryServiceProxy service = (TelemetryServiceProxy) telemetryServiceClient.getService();

            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.descriptor);
            int version = ProxyConstants.VERSION;
            // A leading int marks presence: 0 for a null record with nothing after it, 1 followed
            // by the record's own parcel form.
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns without
                // waiting; success only means the transaction was sent.
                service.binder.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }

            taskCompletionSource.setResult(null);
        } catch (Throwable th) {
            // Any failure, including a checked RemoteException, propagates unchecked and setResult
            // is never reached.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

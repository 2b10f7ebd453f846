/*
 * Asks the wallet service whether payment is possible. execute writes the interface token, the
 * request, the client's extras Bundle and a callback binder into a Parcel and sends it as a
 * transaction. IsReadyToPayResultCallback completes the TaskCompletionSource. On a RemoteException
 * the callback is invoked locally with false, so the task still completes.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.raltevo.android.vhbuildertools.dh.ApiClient;
import com.raltevo.android.vhbuildertools.dj.TaskCompletionSource;
import com.raltevo.android.vhbuildertools.eh.RemoteCall;
import com.raltevo.android.vhbuildertools.ri.IsReadyToPayResultCallback;
import com.raltevo.android.vhbuildertools.ri.OwServiceProxy;
import com.raltevo.android.vhbuildertools.ri.ParcelWriter;
import com.raltevo.android.vhbuildertools.ri.RemoteServiceBase;
import com.raltevo.android.vhbuildertools.ri.WalletClientImpl;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;

public final class IsReadyToPayOperation implements RemoteCall {
    /**
     * Fixed at construction and written unchanged on every execute call.
     */
    public final IsReadyToPayRequest isReadyToPayRequest;

    public IsReadyToPayOperation(IsReadyToPayRequest request) {
        this.isReadyToPayRequest = request;
    }

    @Override // com.raltevo.android.vhbuildertools.eh.RemoteCall
    public final void execute(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        IsReadyToPayRequest request = this.isReadyToPayRequest;
        // Throws ClassCastException if the client is not a WalletClientImpl.
        WalletClientImpl walletClientImpl = (WalletClientImpl) apiClient;
        // Built before the try so the catch can complete the task through it.
        IsReadyToPayResultCallback isReadyToPayResultCallback = new IsReadyToPayResultCallback(taskCompletionSource);
        try {
            RemoteServiceBase service = (OwServiceProxy) walletClientImpl.getService();
            // Unlike the payment-data call, no extra flag is added to this bundle.
            Bundle bundle = walletClientImpl.getExtrasBundle();
            Parcel parcel = Parcel.obtain();
            // Token, request, bundle and binder must be written in the order the service reads
            // them.
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            ParcelWriter.writeParcelable(parcel, request);
            ParcelWriter.writeParcelable(parcel, bundle);
            parcel.writeStrongBinder(isReadyToPayResultCallback);
            try {
                // one-way call, the result arrives through the callback binder
                service.binder.transact(14, parcel, null, 1);
            } finally {
                // Runs in finally, so the Parcel is recycled whether or not transact succeeds.
                parcel.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
            Status status = Status.O;
            Bundle bundle2 = Bundle.EMPTY;
            // Failure is reported as "not ready" (false) with a failure status, so callers waiting
            // on the task are released.
            isReadyToPayResultCallback.onIsReadyToPayResult(status, false);
        }
    }
}

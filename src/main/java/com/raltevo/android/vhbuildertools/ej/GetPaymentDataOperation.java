/*
 * Sends a payment-data request to the wallet service over Binder. execute builds a Parcel with the
 * interface token, the request, an extras Bundle and a callback binder, then fires a transaction.
 * PaymentDataResultCallback completes the TaskCompletionSource once the service answers. On a
 * RemoteException the callback is invoked locally, so the task still finishes.
 */
package com.raltevo.android.vhbuildertools.ej;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.raltevo.android.vhbuildertools.dh.ApiClient;
import com.raltevo.android.vhbuildertools.dj.TaskCompletionSource;
import com.raltevo.android.vhbuildertools.eh.RemoteCall;
import com.raltevo.android.vhbuildertools.ri.OwServiceProxy;
import com.raltevo.android.vhbuildertools.ri.ParcelWriter;
import com.raltevo.android.vhbuildertools.ri.PaymentDataResultCallback;
import com.raltevo.android.vhbuildertools.ri.RemoteServiceBase;
import com.raltevo.android.vhbuildertools.ri.WalletClientImpl;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentDataRequest;

public final class GetPaymentDataOperation implements RemoteCall {
    /**
     * Set once in the constructor and written as is each time execute runs.
     */
    public final PaymentDataRequest paymentDataRequest;

    public GetPaymentDataOperation(PaymentDataRequest request) {
        this.paymentDataRequest = request;
    }

    @Override // com.raltevo.android.vhbuildertools.eh.RemoteCall
    public final void execute(ApiClient apiClient, TaskCompletionSource taskCompletionSource) {
        PaymentDataRequest request = this.paymentDataRequest;
        // apiClient must be a WalletClientImpl, or the cast throws ClassCastException before
        // anything is sent.
        WalletClientImpl walletClientImpl = (WalletClientImpl) apiClient;
        Bundle bundle = walletClientImpl.getExtrasBundle();
        // The flag is put on the bundle before it is written, so the service receives it with this
        // request.
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        // Created outside the try so the catch block can report failure through the same object.
        PaymentDataResultCallback paymentDataResultCallback = new PaymentDataResultCallback(taskCompletionSource);
        try {
            RemoteServiceBase service = (OwServiceProxy) walletClientImpl.getService();
            Parcel parcel = Parcel.obtain();
            // The write order must match the order the service reads: token, request, bundle, then
            // callback binder.
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
            ParcelWriter.writeParcelable(parcel, request);
            ParcelWriter.writeParcelable(parcel, bundle);
            parcel.writeStrongBinder(paymentDataResultCallback);
            try {
                // one-way call, the result arrives through the callback binder
                service.binder.transact(19, parcel, null, 1);
            } finally {
                // Runs in finally so the Parcel goes back to the pool even when transact throws.
                parcel.recycle();
            }
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e);
            Status status = Status.O;
            Bundle bundle2 = Bundle.EMPTY;
            // Reporting failure with no data means the task completes with a failure status
            // instead of never completing.
            paymentDataResultCallback.onPaymentDataResult(status, null);
        }
    }
}

/*
 * Forwards a connection outcome to the owning BinderHolder's resultListener. A failure passes its
 * ConnectionResult through unchanged, and a success reports ConnectionResult.RESULT_SUCCESS.
 */
package com.raltevo.android.vhbuildertools.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHandler extends BaseResultHandler {
    public final BinderHolder client;

    public ConnectionResultHandler(BinderHolder binderHolder, int i, Bundle bundle) {
        super(binderHolder, i, null);
        this.client = binderHolder;
    }

    @Override // com.raltevo.android.vhbuildertools.client.BaseResultHandler
    public final void onFailure(ConnectionResult connectionResult) {
        BinderHolder binderHolder = this.client;
        // getClass() throws NullPointerException here if client is null, before the listener is
        // reached.
        binderHolder.getClass();
        binderHolder.resultListener.onResult(connectionResult);
        System.currentTimeMillis();
    }

    @Override // com.raltevo.android.vhbuildertools.client.BaseResultHandler
    public final boolean handleSuccess() {
        this.client.resultListener.onResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}

/*
 * Runnable that reads the saved Bundle from the dispatcher's preferences and submits a
 * DefaultParamsTask to the dispatcher's consent service client, handing it the caller's
 * AtomicReference, the client's consent settings and that bundle.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleFetchRunnable implements Runnable {
    public final AtomicReference resultReference;
    public final EventDispatcher owner;

    public BundleFetchRunnable(EventDispatcher dispatcher, AtomicReference atomicReference) {
        this.owner = dispatcher;
        this.resultReference = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher dispatcher = this.owner;
        Bundle bundle = dispatcher.preferences().savedBundle.get();
        ConsentServiceClient client = dispatcher.serviceCoordinator.consentClient();
        // ensureInitialized and prepare both run before submit, so the client is set up before the
        // task is handed over.
        client.ensureInitialized();
        client.prepare();
        client.submit(new DefaultParamsTask(client, this.resultReference, client.getConsentSettings(false), bundle));
    }
}

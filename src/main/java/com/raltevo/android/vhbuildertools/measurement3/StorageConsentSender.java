/*
 * Sends the client's current consent settings to the connected measurement service and marks them
 * as sent.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.RemoteException;

public final class StorageConsentSender implements Runnable {
    public final ConsentServiceClient owner;

    public StorageConsentSender(ConsentServiceClient client) {
        this.owner = client;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentServiceClient client = this.owner;
        AppMeasurementServiceInterface serviceInterface = client.serviceInterface;
        // With no connected interface nothing is sent and markConsentSent is not called; only an
        // error is logged.
        if (serviceInterface == null) {
            client.logger().error.log("Failed to send storage consent settings to service");
            return;
        }
        try {
            serviceInterface.setConsentSettings(client.getConsentSettings(false));
            // Runs only after setConsentSettings returns; a RemoteException skips it, so the
            // consent stays unmarked.
            client.markConsentSent();
        } catch (RemoteException e) {
            client.logger().error.log(e, "Failed to send storage consent settings to the service");
        }
    }
}

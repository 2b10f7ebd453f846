/*
 * Runnable that sends a zzo settings object through the client's bound service interface. Only
 * after a successful send does it tell the client, via markSettingsSent.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.client.Preconditions;
import com.google.android.gms.measurement.internal.zzo;

public final class ConsentSettingsSendTask implements Runnable {
    public final zzo settings;
    public final ConsentServiceClient service;

    public ConsentSettingsSendTask(ConsentServiceClient consentServiceClient, zzo settings) {
        this.settings = settings;
        this.service = consentServiceClient;
    }

    @Override
    public final void run() {
        zzo settings = this.settings;
        ConsentServiceClient client = this.service;
        AppMeasurementServiceInterface appMeasurementServiceInterface = client.service;
        // A null service means no interface is bound. The failure is logged, and nothing is sent
        // or marked.
        if (appMeasurementServiceInterface == null) {
            client.getLogger().error.log("Failed to send consent settings to service");
            return;
        }
        try {
            Preconditions.checkNotNull(settings);
            appMeasurementServiceInterface.sendSettings(settings);
            // This line is reached only if sendSettings did not throw. A RemoteException therefore
            // leaves the settings unmarked and only logs the error.
            client.markSettingsSent();
        } catch (RemoteException e) {
            client.getLogger().error.log(e, "Failed to send consent settings to the service");
        }
    }
}

package com.raltevo.android.vhbuildertools.measurement3;

import android.os.RemoteException;

/**
 * Runnable that pushes the current screen to the measurement service through the
 * ConsentServiceClient's service interface. It always passes the app's package name, and it
 * reports success to the client only after the remote call returns normally.
 */
public final class SendCurrentScreenTask implements Runnable {
    public final ScreenEvent event;
    public final ConsentServiceClient client;

    public SendCurrentScreenTask(ConsentServiceClient consentServiceClient, ScreenEvent screenEvent) {
        this.event = screenEvent;
        this.client = consentServiceClient;
    }

    @Override
    public final void run() {
        ConsentServiceClient consentServiceClient = this.client;
        AppMeasurementServiceInterface consentServiceInterface = consentServiceClient.serviceInterface;
        // With no connected interface the task only logs and returns, so onScreenSent is not
        // called.
        if (consentServiceInterface == null) {
            consentServiceClient.getLogger().error.log("Failed to send current screen to service");
            return;
        }
        try {
            if (this.event == null) {
                // A null event clears the screen: the name and class are sent as null and the id
                // as 0.
                consentServiceInterface.setCurrentScreen(null, 0L, null, consentServiceClient.appContext.context.getPackageName());
            } else {
                consentServiceInterface.setCurrentScreen(this.event.name, this.event.id, this.event.className, consentServiceClient.appContext.context.getPackageName());
            }
            // This runs only after a successful send. A RemoteException skips it and just logs.
            consentServiceClient.onScreenSent();
        } catch (RemoteException e) {
            consentServiceClient.getLogger().error.logWithThrowable(e, "Failed to send current screen to the service");
        }
    }
}

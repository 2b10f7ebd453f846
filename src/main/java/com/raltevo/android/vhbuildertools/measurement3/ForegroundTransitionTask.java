/*
 * Runnable that handles the app moving to the background. It sets the background flag in prefs and
 * on the controller, and ends the current session unless settings report measurement disabled.
 * When the persist flag is on, it may also queue a consent settings upload. Each component is
 * checked with requireReady, and where called ensureSetup, before it is used.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.google.android.gms.measurement.internal.zzo;

public final class ForegroundTransitionTask implements Runnable {
    public final ActivityEvent event;

    public ForegroundTransitionTask(ActivityEvent activityEvent) {
        this.event = activityEvent;
    }

    @Override
    public final void run() {
        ActivityEvent activityEvent = this.event;
        ForegroundController foregroundController = activityEvent.controller;
        foregroundController.measurementController.requireReady();
        MeasurementController measurementController = foregroundController.measurementController;
        measurementController.getLogger().info.log("Application going to the background");
        measurementController.getPrefs().backgroundFlag.set(true);
        measurementController.requireReady();
        measurementController.inBackground = true;
        ServiceCoordinator serviceCoordinator = measurementController.coordinator;
        boolean isDisabled = serviceCoordinator.settings.isDisabled();
        boolean persistOnBackground = false;
        if (!isDisabled) {
            // BG_ORDER_FLAG only decides the order of two steps. True ends the session before
            // cancelling the session timer; false cancels the timer first.
            boolean endSessionFirst = serviceCoordinator.settings.getBooleanFlag(null, Config.BG_ORDER_FLAG);
            // The session end uses the event's elapsedRealtime, while the log line below uses its
            // timestamp field.
            long j = activityEvent.elapsedRealtime;
            SessionTracker sessionTracker = measurementController.sessionTracker;
            if (endSessionFirst) {
                sessionTracker.endSession(j, false, false);
                sessionTracker.timer.cancel();
            } else {
                sessionTracker.timer.cancel();
                sessionTracker.endSession(j, false, false);
            }
        }
        measurementController.getLogger().verbose.log(activityEvent.timestamp, "Application backgrounded at: timestamp_millis");
        // The background flag, the inBackground field and the log line are all set before this
        // check, whatever the persist flag says.
        if (serviceCoordinator.settings.getBooleanFlag(null, Config.PERSIST_ON_BACKGROUND)) {
            persistOnBackground = true;
        }
        if (persistOnBackground) {
            EventDispatcher dispatcher = measurementController.getDispatcher();
            dispatcher.requireReady();
            dispatcher.ensureSetup();
            ServiceCoordinator serviceCoordinator2 = dispatcher.coordinator;
            // The persist flag is read a second time, through the dispatcher's coordinator, before
            // the consent service is touched.
            if (serviceCoordinator2.settings.getBooleanFlag(null, Config.PERSIST_ON_BACKGROUND)) {
                ConsentServiceClient consentService = serviceCoordinator2.getConsentService();
                consentService.requireReady();
                consentService.ensureSetup();
                // The upload is queued when the service is unavailable or reports version 242600
                // or higher. A connected service with a lower version gets nothing.
                if (!consentService.isServiceAvailable() || consentService.getServiceInfo().getVersion() >= 242600) {
                    ConsentServiceClient consentService2 = serviceCoordinator2.getConsentService();
                    consentService2.requireReady();
                    consentService2.ensureSetup();
                    // createSettings(true) builds the zzo that is handed to the
                    // ConsentSettingsUpload submitted on the same consent service.
                    zzo settings = consentService2.createSettings(true);
                    consentService2.submit(new ConsentSettingsUpload(consentService2, settings));
                }
            }
        }
    }
}

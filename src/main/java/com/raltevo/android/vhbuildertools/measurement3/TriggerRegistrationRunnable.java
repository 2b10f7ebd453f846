/*
 * Starts trigger registration on a new thread when the initialized data store reports eligibility
 * 1, and otherwise logs that the app is not eligible.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class TriggerRegistrationRunnable implements Runnable {
    public final ServiceCoordinator owner;

    public TriggerRegistrationRunnable(ServiceCoordinator coordinator) {
        this.owner = coordinator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceCoordinator coordinator = this.owner;
        DataStore store = coordinator.store;
        ServiceCoordinator.requireStore(store);
        store.ensureInitialized();
        // Only the value 1 counts as eligible; any other value ends in the info log.
        if (store.getAppEligibility() == 1) {
            EventDispatcher dispatcher = coordinator.dispatcher;
            ServiceCoordinator.requireDispatcher(dispatcher);
            // registerTriggers runs on a plain new thread, so this runnable returns without
            // waiting for it.
            new Thread(() -> dispatcher.registerTriggers()).start();
            return;
        }
        MeasurementLogger logger = coordinator.logger;
        ServiceCoordinator.requireLogger(logger);
        logger.info.log("registerTrigger called but app not eligible");
    }
}

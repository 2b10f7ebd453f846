package com.raltevo.android.vhbuildertools.base;

import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.config.MPulseConfig;
import com.raltevo.android.vhbuildertools.mpulse.DimensionConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.session.SessionManager;
import com.raltevo.android.vhbuildertools.types.BeaconType;

import java.util.concurrent.Callable;

/**
 * Handles one incoming beacon: queues it for sending, defers it while incomplete, or drops it.
 */
public class BeaconProcessTask implements Callable {

    public final Beacon beacon;
    public final BeaconCollector collector;
    public final DimensionConfig processor;

    public BeaconProcessTask(BeaconCollector collector, Beacon beacon, DimensionConfig processor) {
        this.collector = collector;
        this.beacon = beacon;
        this.processor = processor;
    }

    /**
     * Processes a single beacon. Adds the beacon to the current action, runs required
     * obfuscation, and updates the session state.
     */
    @Override
    public final Object call() {
        BeaconCollector collector = this.collector;
        final Beacon beacon = this.beacon;
        DimensionConfig processor = this.processor;

        // Process the incoming beacon
        try {
            MPulseConfig.getInstance();

            // Ignore disabled beacons that should not be processed or
            // collected.
            if (beacon.disabled) {
                return null;
            }

            // If the beacon is valid, process it.
            if (BeaconCollector.isBeaconValid(beacon)) {
                // Make sure the beacon is not processed more than once.
                beacon.disabled = true;

                // Add to the current action, but ONLY if the current action is non-null.
                boolean keepBeacon = true;
                // With no current action, the beacon is kept unless the filters below reject it.
                if (collector.currentAction != null) {
                    keepBeacon = collector.addBeaconToAction(beacon, processor);
                }

                // Filter the beacon where it makes sense (e.g. API requests)
                if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
                    // Only network request beacons are dropped here; other types stay kept even if
                    // the action rejected them.
                    if ((!keepBeacon || !BeaconCollector.passesFilters(beacon))) {
                        keepBeacon = false;

                    }
                }

                if (keepBeacon) {
                    // Run obfuscation code on the beacon, if required.
                    collector.runObfuscators(beacon);

                    // Process the beacon for session data.
                    SessionManager.getInstance().processBeacon(beacon);

                    // Add to the batch queue so it can be sent later.
                    collector.queuedBeacons.add(beacon);

                    // Let the beacon listener know that the beacon was successfully parsed
                    // and will be sent.
                    collector.notifyListeners(beacon);
                }
            } else {
                // Beacon is not complete
                if (beacon.enabled) {
                    // Beacon is collectable later, so defer collection until the beacon
                    // is valid.
                    synchronized (BeaconCollector.pendingLock) {
                        // The check is made before adding, so the deferred list can hold up to 101
                        // beacons.
                        if (collector.pendingBeacons.size() <= 100) {
                            collector.pendingBeacons.add(beacon);
                            MPulseLog.logDebug("MPBeaconCollector", "Deferring beacon " + beacon.getClass().getName());
                        } else {
                            MPulseLog.logDebug("MPBeaconCollector", "Deferred queue full, dropping beacon " + beacon.getClass().getName());
                        }
                    }
                } else {
                    // Beacon is not collectable, and if it is not valid at this time
                    // discard it and only log accordingly.
                    MPulseLog.logDebug("MPBeaconCollector", "Dropping beacon " + beacon.getClass().getName());
                }
            }

        } catch (Exception e) {
            // Any failure is only logged, so one bad beacon does not stop the executor task.
            MPulseLog.logDebugWithException("MPBeaconCollector", "Failed to process incoming beacon.", e);
        }

        return null;
    }
}

package com.raltevo.android.vhbuildertools.base;

import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.config.MPulseConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Sends the queued beacons and then schedules itself again after the configured batch interval.
 */
public class BatchSendTask implements Callable {

    public final BeaconCollector collector;

    public BatchSendTask(BeaconCollector collector) {
        this.collector = collector;
    }

    @Override
    public final Object call() {

        BeaconCollector collector = this.collector;

        try {
            if (collector.queuedBeacons.size()==0) {
                // Avoid making an unnecessary network request if there are no beacons.
                MPulseLog.logDebug("MPBeaconCollector", "No beacons to send.");
            }
            else {
                // Swap out the queued beacon list with a fresh one.
                ArrayList<Beacon> beacons = collector.queuedBeacons;
                // Replacing the list rather than clearing it lets new beacons queue while the old
                // list is being sent.
                collector.queuedBeacons = new ArrayList<>();

                // Send the batch.
                try {
                    new BatchTransport().send(beacons);
                } catch (Exception e) {
                    MPulseLog.logDebugWithException("MPBeaconCollector", "Failed to send batch.", e);
                }
            }

            // Schedule the next run.
            int delay = (int)MPulseConfig.getInstance().batchInterval;
            // A failure in sending the batch is logged and does not end the periodic cycle.
            collector.executor.schedule(new BatchSendTask(collector), delay, TimeUnit.SECONDS);

        } catch (Exception e) {
            MPulseLog.logDebugWithException("MPBeaconCollector", "Failed to send batch.", e);
        }

        return null;
    }
}

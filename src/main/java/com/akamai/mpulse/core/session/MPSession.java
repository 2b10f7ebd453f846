package com.akamai.mpulse.core.session;

import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.core.beacons.MPBeacon;

import java.util.Date;
import java.util.UUID;

/**
 * The current mPulse session: it starts with the first beacon the collector keeps and counts the
 * network requests and their total duration until dispose.
 */
public class MPSession {
    private static final Object lock = new Object();
    private static MPSession instance;

    private String id;
    private boolean started;
    private Date startTime;
    private Date lastBeaconTime;
    private int totalNetworkRequestCount;
    private double totalNetworkRequestDuration;
    private Date lastBatchSentTime;

    public static MPSession sharedInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new MPSession();
            }
            return instance;
        }
    }

    public static void dispose() {
        synchronized (lock) {
            instance = null;
        }
    }

    public synchronized void addBeacon(MPBeacon beacon) {
        Date now = new Date();
        if (!started) {
            id = UUID.randomUUID().toString();
            startTime = beacon.getTimestamp() != null ? beacon.getTimestamp() : now;
            started = true;
        }
        lastBeaconTime = now;
        if (beacon instanceof MPApiNetworkRequestBeacon) {
            totalNetworkRequestCount++;
            totalNetworkRequestDuration += beacon.getDuration();
        }
    }

    public synchronized void notifyBatchHasBeenSent() {
        lastBatchSentTime = new Date();
    }

    public synchronized String getID() {
        return id;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized Date getStartTime() {
        return startTime;
    }

    public synchronized Date getLastBeaconTime() {
        return lastBeaconTime;
    }

    public synchronized Date getLastBatchSentTime() {
        return lastBatchSentTime;
    }

    public synchronized int getTotalNetworkRequestCount() {
        return totalNetworkRequestCount;
    }

    public synchronized double getTotalNetworkRequestDuration() {
        return totalNetworkRequestDuration;
    }
}

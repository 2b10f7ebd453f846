/*
 * Turns per-connection URL statistics into network request beacons and hands them to the shared
 * beacon collector. When a request starts, a beacon is created and stored in the collector's
 * unfinished map, keyed by the connection object. When it ends, that beacon is looked up (or
 * created) and filled with duration, size, timestamp and an HTTP or exception-based error before
 * being added to the collector. Each beacon the collector adds or drops is removed from the
 * unfinished map, and a sweep finishes any other unfinished beacon older than a configurable
 * timeout from its connection's own response code. init() must run first so both listeners are
 * registered.
 */
package com.akamai.mpulse.android.intercept;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.net.AkaDefHttpProtocolBinder;
import com.akamai.android.sdk.net.AkaUrlStat;
import com.akamai.android.sdk.net.AkaUrlStatCollector;
import com.akamai.mpulse.android.MPulse;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.android.network.MPNetworkErrorType;
import com.akamai.mpulse.core.MPLog;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorDropEventObject;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventListener;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Intercept delegates the work of intercepting network requests to {@link com.akamai.android.sdk.net.AkaUrlStatCollector}
 * and creating {@link com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon}s
 */

public class MPInterceptDelegate implements AkaUrlStatCollector.AkaUrlStatListener, MPBeaconCollectorEventListener {

    private static final String LOG_AKAMAI = "AkaSdkLogger-mpulse";
    private static final String TAG = "MPInterceptDelegate";
    private static final String LOG_TAG = "MPApiNetworkRequestBeacon";
    private static MPInterceptDelegate sInstance;
    private static final Object sharedLockObject = new Object();
    /**
     * 60000 * 2 = 120000 ms, two minutes: the age after which the sweep in removeUnfinishedBeacon
     * finishes a beacon whose connection never reported an end; read and written only under
     * sharedLockObject.
     */
    private long _connectionConsumedTimeout = 60000 * 2;

    /**
     * Implements MPInterceptDelegate as a singleton
     *
     * @return An initialized MPInterceptDelegate instance or a reference to the preexisting singleton
     */
    public static MPInterceptDelegate sharedInstance() {
        // The same lock also guards the timeout, and it keeps concurrent first calls from creating
        // two instances.
        synchronized (sharedLockObject) {
            if (sInstance == null) {
                sInstance = new MPInterceptDelegate();
            }
            return sInstance;
        }
    }

    /**
     * Maps the exception to its MPNetworkErrorType and returns that type's numeric code, which
     * onHandleUrlReqEnd stores as the beacon's network error.
     */
    public static int getErrorCodeFromException(final Exception pException) {
        MPNetworkErrorType networkErrorType = MPNetworkErrorType.getNetworkErrorTypeFor(pException);
        return networkErrorType.getErrorCode();
    }

    /**
     * Returns "" for anything that is not an HttpURLConnection or when reading fails, but
     * getResponseMessage itself may return null, so callers can still receive null.
     */
    private static String getNetworkErrorReasonPhrase(final Object pObjHttpUrlConn) {
        String reasonPhrase = "";
        if (pObjHttpUrlConn instanceof HttpURLConnection) {
            HttpURLConnection conn = (HttpURLConnection) pObjHttpUrlConn;
            try {
                reasonPhrase = conn.getResponseMessage();
            } catch (IOException pE) {
                Logger.dd(LOG_AKAMAI,
                        LOG_TAG + " Unable to read HTTP Response message (this exception shoud not happen)", pE);
            }
        }
        return reasonPhrase;
    }

    /**
     * Retrieves the current response code if we're able to do so. If reading it fails, the
     * error code of the matching {@link MPNetworkErrorType} is returned; for objects that are
     * not an {@link HttpURLConnection}, 0 is returned.
     */
    public static int getResponseCode(final Object hUrlConnection) {
        int responseCode = 0;
        if ((hUrlConnection) instanceof HttpURLConnection) {
            HttpURLConnection conn = (HttpURLConnection) hUrlConnection;

            try {
                // HttpURLConnection returns -1 when the response is not valid HTTP, and
                // isErrorResponseCode counts that as an error.
                responseCode = conn.getResponseCode();
            } catch (IOException pE) {
                pE.printStackTrace();
                // A failed read yields the code of the failure type instead of the initial 0.
                final MPNetworkErrorType networkErrorTypeFor = MPNetworkErrorType.getNetworkErrorTypeFor(pE);
                responseCode = networkErrorTypeFor.getErrorCode();
            }
        }

        return responseCode;
    }

    @Override
    public void beaconAdded(MPBeaconCollectorEventObject pObj) {
        // Removing the accepted beacon from the unfinished map keeps the timeout sweep from
        // finishing it a second time, and the same call runs that sweep over the remaining
        // entries.
        Logger.dd(LOG_AKAMAI, LOG_TAG + " Collector sent beacon, removing beacon from internal records. "
                + pObj.getBeacon());
        MPApiNetworkRequestBeacon beacon = null;
        if (pObj.getBeacon() != null && pObj.getBeacon() instanceof MPApiNetworkRequestBeacon) {
            beacon = (MPApiNetworkRequestBeacon) pObj.getBeacon();
            removeUnfinishedBeacon(beacon);
        }
    }

    @Override
    public void beaconDropped(MPBeaconCollectorDropEventObject pObj) {
        Logger.dd(LOG_AKAMAI, LOG_TAG + " Collector sent beacon, removing beacon from internal records. " + pObj.getBeacon());
        MPApiNetworkRequestBeacon beacon = null;
        // instanceof is false for null, so a missing beacon is ignored here as well.
        if (pObj.getBeacon() instanceof MPApiNetworkRequestBeacon) {
            beacon = (MPApiNetworkRequestBeacon) pObj.getBeacon();
            removeUnfinishedBeacon(beacon);

        }
    }

    /**
     * Add new MPApiNetworkRequestBeacon to MPBeaconCollector unfinished beacon list
     *
     * @param objectKey HTTPURLConnection or other single use TCP connection object
     * @param beacon    Beacon to be added which is associated with this connection.
     */
    @Keep
    @AkamaiInternal
    public void addUnfinishedBeacon(Object objectKey, MPApiNetworkRequestBeacon beacon) {
        // Keying by the connection object lets onHandleUrlReqEnd find the beacon that
        // onHandleUrlReqStart registered for the same connection.
        MPBeaconCollector.sharedInstance().addUnfinishedBeacon(objectKey, beacon);
    }


    public void init() {
        // The binder's result is only logged; listener registration below runs either way.
        if (AkaDefHttpProtocolBinder.init()) {
            AkaLogger.in(LOG_AKAMAI, TAG, "Http/s protocol handler setup successful");
        } else {
            AkaLogger.in(LOG_AKAMAI, TAG, "Http/s protocol handler setup unsuccessful");
        }

        AkaUrlStatCollector.getInstance().addListener(this);
        MPBeaconCollector.sharedInstance().addEventListener(this);
    }


    @Override
    public void onHandleUrlReqEnd(Object objectKey, AkaUrlStat stats) {

        MPLog.trace(TAG, " Stat added :" + stats.toString());

        //Bail because MPulse is not available
        if (MPulse.sharedInstance() == null) {
            // Stats are discarded here, but a beacon registered at request start stays in the
            // collector's unfinished map.
            return;
        }

        MPApiNetworkRequestBeacon beacon = null;
        try {

            // getBeacon returns null if constructing the beacon threw; the setter below then
            // throws, the catch logs it, and no beacon is sent.
            beacon = getBeacon(objectKey, stats);

            beacon.setDuration(stats.mDuration);
            beacon.setContentSize(stats.mContentSize);
            beacon.setTimestamp(stats.mTimeStamp);

            int respCode = stats.mResponseCode;
            // The HTTP path is taken when a positive code exists or no exception was recorded.
            // Examples: 200 with no exception logs success only; 404 stores 404 and a reason
            // phrase; 0 with an exception takes the exception path; -1 with no exception stores -1
            // as an error.
            if (respCode > 0 || stats.mException == null) {
                if (isErrorResponseCode(respCode)) {
                    beacon.setNetworkErrorCode(stats.mResponseCode);
                    // A reason phrase captured with the stats wins; otherwise the connection is
                    // asked directly.
                    if (!TextUtils.isEmpty(stats.mReasonPhrase)) {
                        beacon.setErrorMessage(stats.mReasonPhrase);
                    } else {
                        beacon.setErrorMessage(getNetworkErrorReasonPhrase(stats.mConnection));
                    }
                } else {
                    Logger.dd(LOG_AKAMAI, LOG_TAG + String.format(" " +
                                    "Adding \"success\" network beacon: " +
                                    "[URL=%s, contentSize=%d, duration=%d]"
                            , stats.mUrl
                            , stats.mContentSize
                            , stats.mDuration));
                }
            } else {
                // The error code is narrowed to short, so only its low 16 bits are kept.
                beacon.setNetworkError(
                        (short) getErrorCodeFromException(stats.mException),
                        stats.mException.getMessage());
                // A captured reason phrase replaces the exception message set just above.
                if (!TextUtils.isEmpty(stats.mReasonPhrase)) {
                    beacon.setErrorMessage(stats.mReasonPhrase);
                }

            }

            //add beacon to MPBeaconCollector
            MPBeaconCollector.sharedInstance().addBeacon(beacon);
        } catch (Exception e) {
            // Any failure while building or adding the beacon is caught here, so the stats
            // listener never sees the exception.
            Logger.e(LOG_AKAMAI, LOG_TAG + " Unable to send nw beacon. Exception occurred.", e);
        }
    }

    private MPApiNetworkRequestBeacon getBeacon(Object pObjectKey, AkaUrlStat pStats) {
        // Start and end both go through this lookup, so they share one beacon per connection; if
        // none exists, one is created and registered. Returns null only if construction threw.
        MPApiNetworkRequestBeacon beacon = sharedInstance().getUnfinishedBeaconForKey(pObjectKey);
        if (beacon == null) {
            try {
                Logger.dd(LOG_AKAMAI, LOG_TAG + " Could not find an unfinished beacon for connection: " + pObjectKey);
                //in the unlikely event that we did not create this MPNetworkRequest, create it and add it now.
                beacon = new MPApiNetworkRequestBeacon(pStats.mUrl);
                // Registering the new beacon makes later lookups for the same key return it
                // instead of creating another.
                addUnfinishedBeacon(pObjectKey, beacon);
            } catch (Exception ex) {
                Logger.dd(LOG_AKAMAI, LOG_TAG + " An exception occured while obtaining a beacon. This should never happen!");
                ex.printStackTrace();
            }
        }
        return beacon;
    }

    @Override
    @Keep
    @AkamaiInternal
    public void onHandleUrlReqStart(Object objectKey, AkaUrlStat stats) {
        // A null key cannot identify a connection in the unfinished map, so no beacon is started.
        if (objectKey == null) {
            Logger.dd(LOG_AKAMAI, TAG + " objectKey is null for stats: " + stats);
            return;
        }

        // Called only to create and register the beacon; the return value is not needed at start.
        getBeacon(objectKey, stats);
    }

    private MPApiNetworkRequestBeacon getUnfinishedBeaconForKey(Object key) {
        MPApiNetworkRequestBeacon unfinishedBeacon = null;
        MPBeacon beacon = MPBeaconCollector.sharedInstance().getUnfinishedBeaconForKey(key);

        //if beacon collector hasn't already removed the beacon
        if (beacon != null) {
            // Any unfinished beacon stored under this key is assumed to be a network request
            // beacon; any other type would throw ClassCastException.
            unfinishedBeacon = (MPApiNetworkRequestBeacon) beacon;
        }

        return unfinishedBeacon;
    }

    private static boolean isErrorResponseCode(int pResponseCode) {
        // Only 100–399 is a non-error; 0, negative codes, 4xx and 5xx all count as errors.
        // Example: 302 returns false, 0 returns true.
        if (pResponseCode >= 100 && pResponseCode < 400) {
            return false;
        } else {
            if (pResponseCode < 400 && pResponseCode >= 100) {
                Logger.dd(LOG_AKAMAI, LOG_TAG + " Response Code was not in any of our ranges this should never Happen!: " + pResponseCode);
            }
            return true;
        }
    }


    /**
     * Iterates over the Unfinished Beacon list finds a beacon that matches given beacon
     * and removes is from the list.
     * Looks for connections that may not have been consumed by client and hence tag is not
     * triggered.For such missing connections, a beacon is added to the collector.
     */
    public void removeUnfinishedBeacon(MPApiNetworkRequestBeacon pBeacon) {
        //TODO: Write a unit test to test this logic

        Map<?, ?> unfinishedBeaconList = MPBeaconCollector.sharedInstance().getUnfinishedBeacon();

        // The map's keys are connection objects and its values are the unfinished beacons.
        Logger.dd(LOG_AKAMAI, LOG_TAG + " Current size of unfinished Beacons collection: " + unfinishedBeaconList.size());
        for (Map.Entry<?, ?> entry : unfinishedBeaconList.entrySet()) {
            if (entry.getValue() instanceof MPApiNetworkRequestBeacon) {
                MPApiNetworkRequestBeacon beacon = (MPApiNetworkRequestBeacon) entry.getValue();
                // Age is measured from the beacon's timestamp; for example, a beacon stamped
                // 150000 ms ago exceeds the default 120000 ms timeout.
                long diff = System.currentTimeMillis() - beacon.getTimestamp().getTime();
                Logger.dd(LOG_AKAMAI, LOG_TAG + " Time delta since timestamp for current beacon: " + diff);
                if (beacon.equals(pBeacon)) { // we will need to implement proper equality check on the MPBeacon class for this.
                    Logger.dd(LOG_AKAMAI, LOG_TAG + " Removing recently added beacon from unfinished beacon list: " + pBeacon);
                    // The matched beacon is removed by its connection key, because the map is
                    // indexed by connection.
                    MPBeaconCollector.sharedInstance().removeUnfinishedBeaconForKey(entry.getKey());
                } else {
                    // Only stale beacons that never reached the collector are finished here;
                    // beacons younger than the timeout stay for their normal end event.
                    if (diff > getConnectionConsumedTimeout() && !beacon.addedToCollector()) {
                        Logger.dd(LOG_AKAMAI, LOG_TAG + " Found beacon that has not been added to the collector but is beyond the timer: " + pBeacon);
                        MPBeaconCollector.sharedInstance().removeUnfinishedBeaconForKey(entry.getKey());
                        // A key that is not an HttpURLConnection yields 0, which
                        // isErrorResponseCode treats as an error.
                        int responseCode = getResponseCode(entry.getKey());
                        Logger.dd(LOG_AKAMAI, LOG_TAG + " Found following for the responseCode in the unconsumed connection: " + responseCode);
                        boolean isError = isErrorResponseCode(responseCode);
                        if (isError) {
                            //the response message may be null
                            String errorMessage = getNetworkErrorReasonPhrase(entry.getKey());
                            if (errorMessage == null) {
                                errorMessage = "";
                            }
                            // As elsewhere, the code is narrowed to short.
                            beacon.setNetworkError((short) responseCode, errorMessage);
                        } else {
                            // A non-error response is finished with zero bytes.
                            beacon.endRequestWithBytes(0);
                        }
                    }
                }
            }

            // This also removes pBeacon from the collector by value, and it runs on each pass of
            // the loop.
            MPBeaconCollector.sharedInstance().removeUnfinishedBeacon(pBeacon);
        }
    }

    /**
     * @return Timeout for any url connection whose response is not consumed by client.
     */
    private long getConnectionConsumedTimeout() {
        // The lock is shared with singleton creation and the setter, so a value set on another
        // thread is seen here.
        synchronized (sharedLockObject) {
            return this._connectionConsumedTimeout;
        }
    }

    /**
     * Utility method to change the default connection timeout of 2 minutes
     */
    public void setConnectionConsumedTimeout(final long pConnectionConsumedTimeout) {
        // The value is in milliseconds and applies from the next sweep.
        synchronized (sharedLockObject) {
            this._connectionConsumedTimeout = pConnectionConsumedTimeout;
        }

    }

}

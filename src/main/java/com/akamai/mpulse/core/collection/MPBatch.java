/*
 * Turns a list of beacons into one binary batch message for upload. serialize() fills a
 * ClientBeaconBatch builder with the API key from the shared config, device and network details
 * from the shared demographics object when it exists, the current session's summary from
 * serializeSession(), and one record per beacon, then returns the encoded bytes. Config,
 * demographics and session are read at the moment serialize() runs, not when the batch is
 * constructed.
 */
package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.demographics.MPDemographicsBase;
import com.akamai.mpulse.core.session.MPSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Serializes a batch of MPBeacons into a Protocol Buffer.
 */
public class MPBatch {
    private static final String LOG_TAG = "MPBatch";

    /**
     * Holds the caller's list by reference, so changes the caller makes before serialize() runs
     * appear in the output.
     */
    private List<MPBeacon> _beacons;
    
    public MPBatch(List<MPBeacon> beacons) {
        _beacons = beacons;
    }
    
    /**
     * Serializes the current session's information.
     * @return the session info, or null if there is no started session
     */
    private ClientBeaconBatch.SessionInfo serializeSession() {
        MPSession sess = MPSession.sharedInstance();
        // A session counts only if it has an ID and is started; otherwise the batch's session
        // field stays null.
        if (sess.getID() == null || !sess.isStarted()) {
            Logger.dd(LOG_TAG + " No session (ID: " + sess.getID() + ", started: " + sess.isStarted() + ")");
            return null;
        }
        Logger.dd(LOG_TAG + " Serializing session (ID: " + sess.getID() + ", started: " + sess.isStarted() + ")");
        ClientBeaconBatch.SessionInfo.Builder bldr = new ClientBeaconBatch.SessionInfo.Builder();
        bldr.id = sess.getID();
        // Start and end times are optional; a null time leaves that field unset.
        if (sess.getStartTime() != null) {
            bldr.start_time = sess.getStartTime().getTime();
        }
        if (sess.getLastBeaconTime() != null) {
            bldr.end_time = sess.getLastBeaconTime().getTime();
        }
        bldr.network_request_count_total = sess.getTotalNetworkRequestCount();
        // The cast to long drops any fractional part of the duration.
        bldr.network_request_duration_total = (long)sess.getTotalNetworkRequestDuration();
        return bldr.build();
    }

    /**
     * Serializes the batch to a byte array to be sent to the server via HTTP.
     */
    public byte[] serialize() throws Exception {
        ClientBeaconBatch.Builder bldr = new ClientBeaconBatch.Builder();
        MPConfig cfg = MPConfig.sharedInstance();
        bldr.boomerang_version = "21.90.13";
        bldr.api_key = cfg.getAPIKey();
       
        MPDemographicsBase demogr = MPDemographicsBase.sharedInstance();
        // With no demographics instance, every device and network field stays unset.
        if (demogr != null) {
            bldr.manufacturer = demogr.getDeviceManufacturer();
            bldr.device = demogr.getDeviceModel();
            bldr.type = demogr.getDeviceType();
            bldr.os = demogr.getOSVersion();
            String isp = demogr.getCarrierName();
            if (isp != null) {
                bldr.isp = isp;
            }
            
            // Without network-state permission this lookup throws SecurityException; catching it
            // lets the batch still be built, with connection_type left unset.
            try {
                bldr.connection_type = demogr.getConnectionType();
            } catch (SecurityException e) {
                Logger.dd(LOG_TAG + " Connection state could not be fetched, please enable ACCESS_NETWORK_STATE permissions");
            }
            bldr.site_version = demogr.getApplicationVersion();
        }

        bldr.session = serializeSession();

        bldr.beacon_records = new ArrayList<ClientBeaconBatch.ClientBeaconRecord>();
        // Adds one record per beacon in list order, with each beacon filling its own builder; an
        // empty list yields a batch with no records.
        for (MPBeacon beacon : _beacons) {
            ClientBeaconBatch.ClientBeaconRecord.Builder recordBuilder = new ClientBeaconBatch.ClientBeaconRecord.Builder();
            beacon.serialize(recordBuilder);
            bldr.beacon_records.add(recordBuilder.build());
        }
        
        return bldr.build().toByteArray();
    }
}

package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.session.MPSession;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * Takes a batch of beacons and sends it to the server over HTTP, retrying when
 * necessary.
 */
public class MPBatchTransport {
    private static final String LOG_TAG = "MPBatchTransport";
    private static final int HTTP_TIMEOUT = 10 * 1000;

    private static final int MAX_RETRIES = 5;
    private static final int RETRY_INTERVAL = 1000;

    /**
     * Sends the specified byte array to the specified URL via HTTP POST. Will
     * retry to send a certain number of times.
     * 
     * @param targetURL
     *            - the URL to post to
     * @param data
     *            - the raw data to send
     * @return true, if data was successfully delivered; false otherwise
     * @throws InterruptedException
     *             - Thrown if the retry interval Thread.sleep() was
     *             interrupted.
     */
    private boolean sendWithRetries(URL targetURL, byte[] data) throws Exception {
        HttpURLConnection connection;
        int retryCount = 0;

        // Post-increment makes this loop run at most MAX_RETRIES (5) times, with retryCount
        // running from 1 to 5 inside the body.
        while (retryCount++ < MAX_RETRIES) {
            // No delay before the first attempt; each later attempt waits RETRY_INTERVAL, so five
            // failed tries spend about 4 seconds sleeping plus timeouts.
            if (retryCount > 1) {
                Thread.sleep(RETRY_INTERVAL);
            }
            try {
                Logger.dd(
                    "AkaSdkLogger-mpulse",LOG_TAG +
                        " Opening connection to Collector: '" +
                        targetURL.toString() + "'");
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(targetURL
                    .openConnection());
                // Each attempt can block up to 10 s connecting and 10 s reading, so the whole call
                // may take over a minute.
                connection.setConnectTimeout(HTTP_TIMEOUT);
                connection.setReadTimeout(HTTP_TIMEOUT);
                connection.setDoOutput(true);
                // Input stays on: the status code below is read from the response, and without
                // input some connections never send the request at all.
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type",
                    "application/x-octet-stream");
                // This header must match the body, which is gzipped below rather than sent as raw
                // protobuf bytes.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("x-akamai-log", "false");

                connection.connect();

                OutputStream os = connection.getOutputStream();

                // The payload is compressed fully in memory first; closing the GZIP stream writes
                // its trailer, so close must come before toByteArray.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                OutputStream compressedOS = new GZIPOutputStream(baos);
                compressedOS.write(data);
                compressedOS.flush();
                compressedOS.close();
                baos.close();

                os.write(baos.toByteArray());

                os.flush();
                os.close();

                int statusCode = connection.getResponseCode();
                // Only 200 and 204 count as delivered; any other status, including other 2xx
                // codes, triggers another attempt.
                if (statusCode == 200 || statusCode == 204) {
                    return true;
                } else {
                    Logger.dd(
                        "AkaSdkLogger-mpulse",LOG_TAG +
                            " Unexpected status code " + statusCode
                            + "; re-trying.");
                }

            } catch (IOException e) {
                Logger.dd(
                    "AkaSdkLogger-mpulse",LOG_TAG +
                        " HTTP request failed; re-trying.", e);
            } catch (Exception e) {
                Logger.dd(
                    "AkaSdkLogger-mpulse",LOG_TAG +
                        " An exception occurred sending a beacon.", e);
            }
        }

        return false;
    }

    /**
     * Takes the specified batch of MPBeacons and sends them across the network
     * to the collector.
     * 
     * @param beacons
     *            - the set of beacons to send
     */
    public void sendBatch(ArrayList<MPBeacon> beacons) throws Exception {
        // Nothing is serialized or sent while no session is started; the beacons are simply not
        // sent here.
        if (!MPSession.sharedInstance().isStarted()) {
            return;
        }
        Logger.dd("AkaSdkLogger-mpulse",LOG_TAG + " Serializing " + beacons.size()
            + " record(s)...");
        MPBatch batch = new MPBatch(beacons);
        byte[] rawRecord = batch.serialize();
        Logger.dd(
            "AkaSdkLogger-mpulse",LOG_TAG + " Serialized " + beacons.size()
                + " record(s) to " + rawRecord.length + " bytes");
        // The session is notified before sending, so it is updated even when every retry fails.
        MPSession.sharedInstance().notifyBatchHasBeenSent();

        // A false result after all retries is not logged or rethrown; the batch is silently lost.
        if (sendWithRetries(MPConfig.sharedInstance().getBeaconURL(),
            rawRecord)) {
            Logger.dd(
                "AkaSdkLogger-mpulse",LOG_TAG + " Successfully sent "
                    + beacons.size() + " record(s) to the server.");
        }
    }
}

/*
 * Turns a list of beacons into one serialized RUM message and POSTs it, gzip-compressed, to the
 * configured collector URL. send requires a started session, then fills a RumEvent builder with
 * the agent version, API key, device model, optional session fields and one ActionEvent per
 * beacon. The message is serialized once, and that same payload is compressed and sent on each of
 * up to five HTTP attempts, stopping at the first 200 or 204 response.
 */
package com.raltevo.android.vhbuildertools.base;

import android.os.Build;

import com.raltevo.android.vhbuildertools.av.h;
import com.raltevo.android.vhbuildertools.av.j;
import com.raltevo.android.vhbuildertools.av.p;
import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.config.MPulseConfig;
import com.raltevo.android.vhbuildertools.device.DeviceInfo;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.session.SessionManager;
import com.raltevo.android.vhbuildertools.util.AppContext;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

public class BatchTransport {
    public static void send(ArrayList<Beacon> beacons) throws InterruptedException {
        // Nothing is sent until a session has started
        if (!SessionManager.getInstance().started) {
            return;
        }

        MPulseLog.logDebug("MPBatchTransport", "Serializing " + beacons.size() + " record(s)...");

        // Create batch and build serialized message
        Batch batch = new Batch(beacons);
        RumEvent.Builder builder = new RumEvent.Builder();
        MPulseConfig config = MPulseConfig.getInstance();
        builder.version = "2.6.3";
        builder.apiKey = config.apiKey;
        // Manufacturer and model are set only when an application context exists; otherwise those
        // builder fields stay unset.
        if (AppContext.context != null) {
            builder.manufacturer = Build.MANUFACTURER;
            builder.model = Build.MODEL;
            DeviceInfo.collect();
        }

        SessionManager session = SessionManager.getInstance();
        RumEvent.Session sessionMessage;
        // A missing ID or an unstarted session omits the session block entirely, leaving
        // builder.session null rather than partly filled.
        if (session.sessionId != null && session.started) {
            MPulseLog.logDebug("MPBatch", "Serializing session (ID: " + session.sessionId + ", started: " + session.started + ")");
            RumEvent.Session.Builder sessionBuilder = new RumEvent.Session.Builder();
            sessionBuilder.id = session.sessionId;
            Date startTime = session.startTime;
            // Times are converted to epoch milliseconds only when present, so a null start or end
            // time leaves that field unset.
            if (startTime != null) {
                sessionBuilder.startTime = startTime.getTime();
            }
            Date endTime = session.endTime;
            if (endTime != null) {
                sessionBuilder.endTime = endTime.getTime();
            }
            sessionBuilder.length = session.length;
            sessionBuilder.totalLoadTime = (long) session.totalLoadTime;
            sessionMessage = new RumEvent.Session(sessionBuilder);
        } else {
            MPulseLog.logDebug("MPBatch", "No session (ID: " + session.sessionId + ", started: " + session.started + ")");
            sessionMessage = null;
        }
        builder.session = sessionMessage;
        builder.beacons = new ArrayList<>();

        // Each beacon fills its own ActionEvent builder through populate, and the events are added
        // in the order batch.items iterates.
        for (Object item : batch.items) {
            Beacon beacon = (Beacon) item;
            RumEvent.ActionEvent.Builder beaconBuilder = new RumEvent.ActionEvent.Builder();
            beacon.populate(beaconBuilder);
            builder.beacons.add(new RumEvent.ActionEvent(beaconBuilder));
        }

        RumEvent message = new RumEvent(builder);

        j schema = h.e.b(RumEvent.class);
        byte[] byteData = new byte[schema.c(message)];

        try {
            schema.e(message, p.a(byteData));
        } catch (IOException e) {
            // A serialization failure escapes send as an unchecked exception and is never retried
            // by the loop below.
            throw new RuntimeException(e);
        }

        MPulseLog.logDebug("MPBatchTransport", "Serialized " + beacons.size() + " record(s) to " + byteData.length + " bytes");

        URL collectorURL = MPulseConfig.getInstance().collectorUrl;
        // Runs at most five attempts (i from 0 to 4), ending by break on success or by return
        // after the fifth failure.
        for (int i=0, max=5; ; i++) {
            if (i >= max) {
                // All attempts failed
                return;
            }

            // Sleeps one second before each retry but not before the first attempt, so five
            // failures spend about four seconds asleep; an interrupt here leaves send with
            // InterruptedException.
            if (i > 0) {
                Thread.sleep(1000);
            }

            try {
                MPulseLog.logDebug("MPBatchTransport", "Opening connection to Collector: '" + collectorURL.toString() + "'");

                // A fresh connection is opened on every attempt, wrapped by Firebase Performance
                // instrumentation to record network metrics.
                HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(collectorURL.openConnection());
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setDoInput(false);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-octet-stream");
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.connect();

                OutputStream outputStream = connection.getOutputStream();

                ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
                OutputStream compressedOutputStream = new GZIPOutputStream(outputBuffer);
                compressedOutputStream.write(byteData);
                compressedOutputStream.flush();
                // Closing the gzip stream writes its trailer into the buffer, so it must happen
                // before toByteArray or the body would be incomplete gzip.
                compressedOutputStream.close();
                outputBuffer.close();

                outputStream.write(outputBuffer.toByteArray());
                outputStream.flush();
                outputStream.close();

                int responseCode = connection.getResponseCode();
                // Only 200 OK and 204 No Content count as delivered; any other status or exception
                // moves on to the next attempt.
                if(responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                    break;
                }
                else {
                    MPulseLog.logDebug("MPBatchTransport", "Unexpected status code " + responseCode + "; re-trying.");
                }
            } catch (IOException e) {
                MPulseLog.logDebugWithException("MPBatchTransport", "HTTP request failed; re-trying.", e);
            } catch (Exception e) {
                MPulseLog.logDebugWithException("MPBatchTransport", "An exception occurred sending a beacon.", e);
            }
        }

        // Reached only through the break above, since exhausting all attempts returns earlier.
        MPulseLog.logDebug("MPBatchTransport", "Successfully sent " + beacons.size() + " record(s) to the server.");
    }
}

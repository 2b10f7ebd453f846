/*
 * Listens only for API network-request beacons. When the shared MPulseConfig has its flag set, it
 * rewrites the beacon's url so the query string becomes the placeholder "qs-redacted". The main
 * path rebuilds the address from scheme, authority and path, and any failure there falls back to
 * cutting the string at the first '?'. Exceptions are logged at debug level rather than thrown to
 * the caller.
 */
package com.raltevo.android.vhbuildertools.obfuscation;

import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.beacontype.BeaconType;
import com.raltevo.android.vhbuildertools.events.EventListener;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.beacons.NetworkRequestBeacon;
import com.raltevo.android.vhbuildertools.settings.MPulseConfig;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class QueryStringRedactor extends EventListener {
    @Override public final boolean shouldConsume(BeaconType beaconType) {
        return beaconType == BeaconType.API_NETWORK_REQUEST;
    }

    @Override public final void onEvent(Beacon beacon) {
        // The type check guards the cast below; beacons of any other class are left untouched.
        if (!(beacon instanceof NetworkRequestBeacon)) {
            return;
        }

        try {
            MPulseConfig mPulseConfig = MPulseConfig.getInstance();
            // A null config or a cleared flag leaves the url unchanged.
            if (mPulseConfig != null && mPulseConfig.obfuscationEnabled) {
                NetworkRequestBeacon requestBeacon = (NetworkRequestBeacon) beacon;

                try {
                    // A null or unparsable url throws MalformedURLException. The beacon's url then
                    // keeps only what comes before the first '?', followed by the placeholder.
                    URL url = new URL(requestBeacon.url);

                    // toURI can throw URISyntaxException, which the generic catch sends to the
                    // string fallback.
                    URI encodedUri = url.toURI();

                    // Rebuild the address with a placeholder in place of the query string
                    URI redactedUri = new URI(encodedUri.getScheme(), encodedUri.getAuthority(), encodedUri.getPath(), "qs-redacted", "");

                    requestBeacon.url = redactedUri.toString();
                } catch (MalformedURLException e) {
                    MPulseLog.logDebugWithException("MPURLQueryStringObfuscator", "Obfuscation of the query string failed. A URL exception occurred. ", e);
                    requestBeacon.url = stripQuery(requestBeacon.url);
                } catch (Exception e) {
                    MPulseLog.logDebugWithException("MPURLQueryStringObfuscator", "An error occurred removing the query string from requestBeacon.", e);
                    requestBeacon.url = stripQuery(requestBeacon.url);
                }
            }
        } catch (Exception exception) {
            MPulseLog.logDebugWithException("MPURLQueryStringObfuscator", "Failed to obfuscate beacon: " + exception.getMessage(), exception);
        }
    }

    private static String stripQuery(String url) {
        // For "a/b?x=1&y=2" this returns "a/b?qs-redacted"; a url without '?' and a null url are
        // returned as they are.
        int queryStart = url == null ? -1 : url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart) + "?qs-redacted";
    }
}

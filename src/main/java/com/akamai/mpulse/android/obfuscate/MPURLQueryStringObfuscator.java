package com.akamai.mpulse.android.obfuscate;

import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.core.MPLog;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.obfuscate.MPBeaconObfuscator;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class MPURLQueryStringObfuscator extends MPBeaconObfuscator {

    private static final String LOG_TAG = "MPURLQueryStringObfuscator";

    @Override
    public boolean obfuscatesBeaconType(BeaconType pTypeOfTheBeacon) {
        if (pTypeOfTheBeacon == BeaconType.API_NETWORK_REQUEST) {
            return true;
        }
        return false;
    }

    @Override
    public void obfuscate(MPBeacon pBeaconToObfuscate) {
        if (!(pBeaconToObfuscate instanceof MPApiNetworkRequestBeacon)) {
            return;
        }
        try {
            MPConfig config = MPConfig.sharedInstance();
            // With no config, or with stripQueryString false, the URL is left untouched.
            if (config != null) {
                if (config.stripQueryString()) {
                    MPApiNetworkRequestBeacon requestBeacon = (MPApiNetworkRequestBeacon) pBeaconToObfuscate;

                    try {
                        // A null or unparsable URL throws MalformedURLException, and toURI can
                        // throw URISyntaxException, which the generic catch handles; both lead to
                        // the string fallback.
                        URL beaconUrl = new URL(requestBeacon.getUrl());
                        URI originalUri = beaconUrl.toURI();
                        String replacementQueryString = "qs-redacted";
                        URI uri = new URI(originalUri.getScheme(),
                                originalUri.getAuthority(),
                                originalUri.getPath(),
                                replacementQueryString,
                                "");

                        requestBeacon.setUrl(uri.toString());
                    } catch (MalformedURLException malURLex) {
                        // On any failure everything from the first '?' onwards is replaced by
                        // the redaction marker.
                        MPLog.debug("MPURLQueryStringObfuscator", "Obfuscation of the query string failed. A URL exception occurred. ", malURLex);
                        requestBeacon.setUrl(stripQuery(requestBeacon.getUrl()));
                    } catch (Exception ex) {
                        MPLog.debug("MPURLQueryStringObfuscator", "An error occurred removing the query string from requestBeacon.", ex);
                        requestBeacon.setUrl(stripQuery(requestBeacon.getUrl()));
                    }
                }
            }
        } catch (Exception pE) {
            // Failures outside URL handling, such as reading the config, are only logged.
            MPLog.debug(LOG_TAG, "Failed to obfuscate beacon: " + pE.getMessage(), pE);
        }
    }

    private static String stripQuery(String pUrl) {
        if (pUrl == null) {
            return null;
        }
        // Cuts at the first '?', so anything after it, including a fragment, is dropped. For
        // example, a/b?x=1#f becomes a/b?qs-redacted; a URL without '?' is returned unchanged.
        int queryStart = pUrl.indexOf('?');
        if (queryStart < 0) {
            return pUrl;
        }
        return pUrl.substring(0, queryStart) + "?qs-redacted";
    }
}

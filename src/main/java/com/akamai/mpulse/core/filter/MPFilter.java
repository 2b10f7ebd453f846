/*
 * Contract for testing a beacon: match returns an MPFilterResult, and MPFilterManager treats a
 * null result as no match.
 */
package com.akamai.mpulse.core.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.beacons.MPBeacon;

@Keep
@PublicApi
public interface MPFilter {
    @Keep
    @PublicApi
    public MPFilterResult match(MPBeacon beacon);
}

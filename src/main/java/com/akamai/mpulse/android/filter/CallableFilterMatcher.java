package com.akamai.mpulse.android.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.filter.MPFilterResult;

/**
 * Functional interface to process network requests for filters within MPulse.
 */
@AkamaiInternal
@Keep
public interface CallableFilterMatcher
{
	@AkamaiInternal
	@Keep
	MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter);
}

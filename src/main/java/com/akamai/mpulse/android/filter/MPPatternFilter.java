package com.akamai.mpulse.android.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.filter.MPFilter;
import com.akamai.mpulse.core.filter.MPFilterResult;

/**
 * Interface to modify and query pattern based filters.
 */
@PublicApi
@Keep
public interface MPPatternFilter extends MPFilter
{

	/**
	 * Modify the pattern the filter looks for within matches.
	 *
	 * @param pattern the pattern to use. should not be null or empty.
	 * @see java.util.regex.Pattern
	 */
	@PublicApi
	@Keep
	void setPattern(String pattern);

	/**
	 * Match an event against this filter.
	 *
	 * @param beacon the event to match against. should not be null.
	 * @return the result of the filter. returned result should not be null.
	 */
	@PublicApi
	@Keep
	@Override
	public MPFilterResult match(MPBeacon beacon);
}

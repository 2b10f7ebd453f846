package com.akamai.mpulse.android.filter;

import com.akamai.mpulse.core.filter.MPFilter;

/**
 * Adapter interface required to wrap an MPUrlFilter within MPulse logic.
 *
 * mPulse is restricted to using MPFilters which can be matched against the base class MPBeacon.
 * In order to use MPUrlFilters on API network beacons, they need to be wrapped.
 */
public interface MPWrappingFilter extends MPFilter
{
	/**
	 * Modify the wrapped filter used for matching.
	 *
	 * @param filter the filter to use. should not be null.
	 */
	void setFilter(MPUrlFilter filter);

	/**
	 * Modify the wrapped base class list of filters.
	 *
	 * @param filters the list of filters to match. can be null.
	 */
	void setFilters(MPFilter[] filters);
}

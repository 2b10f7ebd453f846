package com.akamai.mpulse.android.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.filter.MPFilterResult;

/**
 * Interface for creating URL filters restricting sent beacons.
 *
 */
@Keep
@PublicApi
public interface MPUrlFilter {

	/**
	 * Filter interface for a filtering a network request.
	 *
	 * @param url the url to check against the set filters.
	 * @return the filter result indicating if this url is matched by the filter.
	 */
	@Keep
	@PublicApi
	MPFilterResult match(String url);
}

package com.akamai.mpulse.android.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.filter.MPFilterResult;

import java.util.regex.Pattern;

/**
 * Simple implementation of MPPatternFilter which uses regular expressions for matching.
 *
 * This is generalized to be used for all filters.
 * Match logic is dispatched to a filter method passed in.
 */
@PublicApi
@Keep
public class MPPatternFilterGeneric implements MPPatternFilter
{
	/** The functional interface to call to determine if a filter met the given result or not. */
	private CallableFilterMatcher _callable;

	/** The name of this filter. */
	private String _filterName;

	/** The set pattern to use. */
	private Pattern _pattern;

	/** The view group name to replace with. */
	private String _viewGroupName;

	/**
	 * Constructor.
	 *
	 * @param filterName the name of this filter. should not be null.
	 * @param pattern the pattern to look for. should not be null.
	 * @param viewGroupName the view group to replace matches with. can be null.
	 * @param callable the functional interface to call on match. should not be null.
	 * @see java.util.regex.Pattern
	 */
	public MPPatternFilterGeneric(String filterName, String pattern, String viewGroupName, CallableFilterMatcher callable)
	{
		_filterName = filterName;
		// The pattern is compiled at construction, so an invalid regex throws here and no filter
		// is created.
		_pattern = Pattern.compile(pattern);
		_callable = callable;
		_viewGroupName = viewGroupName;
	}

	/**
	 * Get the current set function interface to call.
	 *
	 * @return current set function. should not be null.
	 */
	public CallableFilterMatcher getCallable()
	{
		return _callable;
	}

	/**
	 * Get the name of this filter.
	 *
	 * @return the filter name. should not be null.
	 */
	public String getFilterName()
	{
		return _filterName;
	}

	/**
	 * Get the current set pattern.
	 *
	 * @return pattern in effect. should not be null.
	 */
	public Pattern getPattern()
	{
		return _pattern;
	}

	/**
	 * Get the current view group name.
	 *
	 * @return view group name in use. can be null.
	 */
	public String getViewGroup()
	{
		return _viewGroupName;
	}

	/**
	 * Run matching logic against this filter.
	 *
	 * @param beacon the beacon to run matching logic against.
	 * @return result of the matching. should not be null.
	 */
	@PublicApi
	@Keep
	@Override
	public MPFilterResult match(MPBeacon beacon)
	{
		// All matching behaviour lives in the callable; a null callable makes every match call
		// throw.
		return _callable.call(beacon, this);
	}

	/**
	 * Update the set function interface to call on match.
	 *
	 * @param callable the new function to use. should not be null.
	 */
	public void setCallable(CallableFilterMatcher callable)
	{
		_callable = callable;
	}

	/**
	 * Update the name of this filter.
	 *
	 * @param name the new name. should not be null.
	 */
	public void setFilterName(String name)
	{
		_filterName = name;
	}

	/**
	 * Update the current pattern to match against.
	 *
	 * @param pattern the pattern to use. should not be null.
	 */
	@Override
	public void setPattern(String pattern)
	{
		// Compiling here throws on invalid input and keeps the old pattern when it does.
		_pattern = Pattern.compile(pattern);
	}

	/**
	 * Modify the view group name to replace with.
	 *
	 * @param name the name to use. can be null.
	 */
	public void setViewGroup(String name)
	{
		_viewGroupName = name;
	}
}

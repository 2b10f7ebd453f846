package com.akamai.mpulse.android.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.config.MPConfigPageGroup;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.filter.MPFilter;
import com.akamai.mpulse.core.filter.MPFilterResult;
import com.akamai.mpulse.core.filter.MPulseFilterInstance;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Android implementation of MPFilterManager.
 */
@Keep
@PublicApi
public class MPFilterManager extends com.akamai.mpulse.core.filter.MPFilterManager
{

	/** Regular expression for the pattern characters. called global regular expression which is equivalent to (.*?) */
	private static final Pattern globPattern = Pattern.compile("([*])");

	/** Regular expression for the URL special characters. */
	private static final Pattern specialCharsPattern = Pattern.compile("([.+?\\^=!:${}\\(\\)|\\[\\]\\\\/\\\\])");

	/** Replacement string for the URL special characters. */
	private static final String specialCharReplace = "\\\\$1";

	/** Replacement string for (.*?). */
	private static final String globReplace = ".*?";

	/** Name for logging. */
	private static final String LOG_TAG = "MPFilterManagerAndroid";

	// ==================== Construction, Initialization, And Destruction ====================

	/**
	 * Constructor.
	 */
	@PublicApi
	@Keep
	public MPFilterManager()
	{ }




	/**
	 * Consume a set of page params.
	 *
	 * @param pageParams a MPConfigPageParams object.
	 */
	@PublicApi
	@Keep
	@Override
	public void consumePageParams(MPConfigPageParams pageParams)
	{
		Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Consuming MPConfigPageParams: " + pageParams);

		// Add filters from parameters
		List<MPConfigPageGroup> pageGroups = pageParams.getPageGroups();

		// Under ALL, ignored page groups are also blacklisted, and every group, ignored or not,
		// still feeds view group naming.
		if(pageParams.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.ALL)
		{
			for(MPConfigPageGroup pageGroup : pageGroups)
			{
				if(pageGroup.shouldIgnore())
				{
					addPageGroupFilter(pageGroup, _blackListFilters);
				}

				addPageGroupFilter(pageGroup, _viewGroupNameFilters);
			}
		}
		else if(pageParams.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.MATCH)
		{
			for(MPConfigPageGroup pageGroup : pageGroups)
			{
				addPageGroupFilter(pageGroup, _whiteListFilters);
			}
		}
		else if(pageParams.getNetworkRequestFilterOptions() == MPConfigPageParams.NetworkRequestFilterOptions.NONE)
		{
			CallableFilterMatcher filterCallback = new CallableFilterMatcher()
			{
				@Override
				public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
				{
					MPFilterResult result = new MPFilterResult();
					// Every network request beacon matches, so under NONE all of them are
					// blacklisted; other beacon types are left alone.
					if(null != beacon && beacon instanceof MPApiNetworkRequestBeacon)
					{
						result.setMatched(true);
					}

					return result;
				}
			};

			// Filter out all network request beacons
			this.addBlackListFilter("No-MPApiNetworkRequestBeacon-Filter",
									new MPPatternFilterGeneric("No-MPApiNetworkRequestBeacon-Filter", "", null, filterCallback),
									false);
		}
	}

	// ==================== Filter Manager Implementation ====================

	/**
	 * Add a page group filter to a given list.
	 */
	@PublicApi
	@Keep
	private void addPageGroupFilter(MPConfigPageGroup pageGroup, List<MPulseFilterInstance> filterList)
	{
		// The name has the form "Regexp_3-Checkout"; page groups of any other type add no filter
		// at all.
		String filterName = pageGroup.getType() + "_" + pageGroup.getIndex() + "-" + pageGroup.getName();
		Map<String, String> pageGroupParameters = pageGroup.getPageGroupParameters();

		if(pageGroup.getType().equals("Regexp") || pageGroup.getType().equals("URLPattern"))
		{
			MPFilter filter = buildRegexFilter(pageGroup.getType().equals("URLPattern") ? pattern2RegEx(pageGroupParameters.get("parameter1")) : pageGroupParameters.get("parameter1"),
											   pageGroupParameters.get("parameter2"));
			filterList.add(new MPulseFilterInstance(filterName, filter));
		}
		else if(pageGroup.getType().equals("URLSubstringEndOfText")) // filter on parameter1 only (parameter2 ignored) * wildcard matching
		{
			MPPatternFilter filter = buildSubstringRegexEndOfTextFilter(pageGroupParameters.get("parameter1"));
			filterList.add(new MPulseFilterInstance(filterName, filter));
		}
		else if(pageGroup.getType().equals("URLSubstringTrailingText")) // filter on both parameter1 and parameter2 * wildcard matching
		{
			MPPatternFilter filter = buildSubstringRegexTrailingFilter(pageGroupParameters.get("parameter1"),
																	   pageGroupParameters.get("parameter2"));
			filterList.add(new MPulseFilterInstance(filterName, filter));
		}
	}

	// ==================== MPUrlFilter support Methods ====================

	/**
	 * Add a new URL filter to the given list.
	 *
	 * @param filterName the name of this filter. must not be null.
	 * @param filter the filter to add. must not be null.
	 * @param filterList the list to add the filter to. must not be null.
	 */
	@PublicApi
	@Keep
	private void addUrlFilter(String filterName, MPUrlFilter filter, List<MPulseFilterInstance> filterList)
	{
		MPWrappingFilter filterInstance = new MPWrappingFilter()
		{
			MPUrlFilter _filter;
			String LOG_TAG = "MPUrlWrappingFilter";

			@Override
			public MPFilterResult match(MPBeacon beacon)
			{

				// Create a filter result with matched set to false.
				MPFilterResult result = new MPFilterResult();
				// Beacons that are not network requests never match, and the URL filter is not
				// called for them.
				if(null != beacon && beacon instanceof MPApiNetworkRequestBeacon)
				{
					try
					{
						// Convert the beacon type to ApiNetworkRequestBeacon and run url filter
						MPApiNetworkRequestBeacon urlBeacon = (MPApiNetworkRequestBeacon) beacon;
						result = _filter.match(urlBeacon.getUrl());
					}
					catch(Exception e)
					{
						// An exception from the user filter becomes a non-match, so one faulty
						// filter cannot stop beacon processing.
						Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Running wrapped filter failed, returning false for match...", e);
					}
				}

				return result;
			}

			@Override
			public void setFilter(MPUrlFilter filter)
			{
				_filter = filter;
			}

			@Override
			public void setFilters(MPFilter[] filters)
			{ }
		};

		filterInstance.setFilter(filter);
		filterList.add(new MPulseFilterInstance(filterName, filterInstance));
	}

	/**
	 * Add a new URL blacklist filter which will be searched when determining if a beacon should be sent.
	 *
	 * @param filterName the name of this filter. must not be null.
	 * @param filter the filter to add. must not be null.
	 */
	@PublicApi
	@Keep
	public void addBlackListURLFilter(String filterName, MPUrlFilter filter)
	{
		addUrlFilter(filterName, filter, _blackListFilters);
	}

	/**
	 * Add a new URL whitelist filter which will be searched when determining if a beacon should be sent.
	 *
	 * @param filterName the name of this filter. must not be null.
	 * @param filter the filter to add. must not be null.
	 */
	@PublicApi
	@Keep
	public void addWhiteListURLFilter(String filterName, MPUrlFilter filter)
	{
		addUrlFilter(filterName, filter, _whiteListFilters);
	}

	/**
	 * Convert a glob pattern into a regular expression anchored at both ends.
	 *
	 * @param pattern the filter pattern. must not be null.
	 * @return regex created.
	 */
	@PublicApi
	@Keep
	public static String pattern2RegEx(String pattern)
	{
		String regExString = pattern;
		try
		{
			// Special characters are escaped before the glob step, so "*" is left out of the
			// escape set and then becomes ".*?"; "a.b*" becomes "a\.b.*?".
			regExString = specialCharsPattern.matcher(regExString).replaceAll(specialCharReplace);
			regExString = globPattern.matcher(regExString).replaceAll(globReplace);
		}
		catch (Exception e)
		{
			Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Converting Pattern to a RegEx failed for pattern: " + regExString);
			// If the conversion fails, the pattern is returned partly converted and without
			// anchors.
			return regExString;
		}

		regExString = "^" + regExString + "$";
		try
		{
			// This compile only checks the pattern and logs a failure; the string is returned
			// either way, so callers may still get an invalid regex.
			Pattern.compile(regExString);
		}
		catch (Exception e)
		{
			Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Failed to instantiate Regular Expression Instance based on pattern '" + regExString + "' passed in:" + e.getMessage());
		}

		return regExString;
	}

	/**
	 * Escapes control characters while ignoring glob patterns.
	 *
	 * @param pattern the pattern to escape.
	 * @return new pattern with escaping applied.
	 */
	@PublicApi
	@Keep
	public static String pattern2RegExSpecialCharsOnly(String pattern)
	{
		String regExString = pattern;
		try
		{
			regExString = specialCharsPattern.matcher(regExString).replaceAll(specialCharReplace);
			regExString = globPattern.matcher(regExString).replaceAll(globReplace);
		}
		catch (Exception e)
		{
			Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Converting Pattern to a RegEx failed for pattern: " + regExString);
			return regExString;
		}

		try
		{
			Pattern.compile(regExString);
		}
		catch (Exception e)
		{
			Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Failed to instantiate Regular Expression Instance based on pattern '" + regExString + "' passed in:" + e.getMessage());
		}

		// Unlike pattern2RegEx, no anchors are added, so callers can embed the result inside a
		// larger expression.
		return regExString;
	}

	/**
	 * Add a regular expression view group filter to the view group filter list.
	 *
	 * @param filterName the name of this filter. must not be null.
	 * @param pattern the regular expression to match URLs against.
	 * @param replacement the view group replacement for matches.
	 */
	@PublicApi
	@Keep
	public void addViewGroupFilter(String filterName, String pattern, String replacement)
	{
		addViewGroupFilter(filterName, buildRegexFilter(pattern, replacement));
	}

	/**
	 * Add a view group filter to the view group filter list.
	 *
	 * @param filterName the name of this filter. must not be null.
	 * @param filter the filter to add. must not be null.
	 */
	@PublicApi
	@Keep
	public void addViewGroupFilter(String filterName, MPFilter filter)
	{
		MPulseFilterInstance filterInstance = new MPulseFilterInstance(filterName, filter);
		_viewGroupNameFilters.add(filterInstance);
	}

	// ==================== Private Filter Builder Methods ====================

	private MPFilter buildRegexFilter(String pattern, String replacement)
	{
		// Called on match network request beacon
		CallableFilterMatcher matchCallback = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
			{
				// Generate a filter result
				MPFilterResult result = new MPFilterResult();

				if(null == beacon || !(beacon instanceof MPApiNetworkRequestBeacon))
				{
					return result;
				}

				MPApiNetworkRequestBeacon networkRequestBeacon = (MPApiNetworkRequestBeacon)beacon;
				String url = networkRequestBeacon.getUrl();

				// Because matches() runs after find(), the match must span the whole URL; find()
				// alone has no effect on the result.
				Matcher matcher = filter.getPattern().matcher(url);

				// Look for a match within the URL
				matcher.find();

				// Verify the whole URL matches the pattern and set result matched
				if(matcher.matches())
				{
					result.setMatched(true);

					// Set view group based on regex; if none exist use what is configured in the filter
					if(matcher.groupCount() > 0)
					{
						result.setViewGroup(matcher.replaceAll(filter.getViewGroup()));
					}
					else
					{
						result.setViewGroup(filter.getViewGroup());
					}
				}

				return result;
			}
		};

		return new MPPatternFilterGeneric("RegExFilter", pattern, replacement, matchCallback);
	}

	private MPPatternFilter buildSubstringRegexEndOfTextFilter(String patternString)
	{
		// Called on match network request beacon
		CallableFilterMatcher matchCallback = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
			{
				MPFilterResult result = new MPFilterResult();

				// The default result is used on fail as it specifies that the filter did not match
				if(null == beacon || !(beacon instanceof MPApiNetworkRequestBeacon))
				{
					return result;
				}

				try
				{
					MPApiNetworkRequestBeacon urlBeacon = (MPApiNetworkRequestBeacon)beacon;
					String url = urlBeacon.getUrl();
					Matcher matcher = filter.getPattern().matcher(url);

					// Look for a match within the URL
					matcher.find();

					// Verify the whole URL matches the pattern and set result matched
					if(matcher.matches())
					{
						result.setMatched(true);

						// Any capture groups determine the view group
						if(matcher.groupCount() > 0)
						{
							// Group 1 is the "(.*)" added by the builder, unless the user pattern
							// itself brings capture groups, which would shift it.
							result.setViewGroup(matcher.group(1));
						}
					}
				}
				catch(Exception e)
				{
					Logger.e("AkaSdkLogger-mpulse", "SubstringRegexEndOfTextFilter An error occured during matching filter. - " + e.getMessage());
				}

				return result;
			}
		};

		// Format this pattern for regular expression match
		String regExPattern = "^" + pattern2RegExSpecialCharsOnly(patternString) + "(.*)$";

		return new MPPatternFilterGeneric("SubstringRegexEndOfTextFilter", regExPattern, null, matchCallback);
	}

	private MPPatternFilter buildSubstringRegexTrailingFilter(String startsWithPattern, String endsWithPattern)
	{
		// Called on match network request beacon
		CallableFilterMatcher matchCallback = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
			{
				// Generate a filter result
				MPFilterResult result = new MPFilterResult();

				if(null == beacon || !(beacon instanceof MPApiNetworkRequestBeacon))
				{
					return result;
				}

				MPApiNetworkRequestBeacon networkRequestBeacon = (MPApiNetworkRequestBeacon)beacon;
				String url = networkRequestBeacon.getUrl();

				Matcher matcher = filter.getPattern().matcher(url);

				// Look for a match within the URL
				matcher.find();

				// Verify the whole URL matches the pattern and set result matched
				if(matcher.matches())
				{
					result.setMatched(true);

					// Any capture groups determine the view group
					if(matcher.groupCount() > 0)
					{
						result.setViewGroup(matcher.group(1));
					}
				}

				return result;
			}
		};

		// For prefix "a/" and suffix ".js" the text between them becomes the view group; a null
		// parameter would fail to convert and leave the string "null" in the pattern.
		String regExPattern = "^" + pattern2RegExSpecialCharsOnly(startsWithPattern) + "(.*)" + pattern2RegExSpecialCharsOnly(endsWithPattern) + "$";
		return new MPPatternFilterGeneric("SubstringRegexTrailingFilter", regExPattern, null, matchCallback);
	}
}

package com.akamai.mpulse.android;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.AkaOptions;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.akamai.mpulse.android.beacons.MPAppLaunchBeacon;
import com.akamai.mpulse.android.demographics.MPDemographics;
import com.akamai.mpulse.android.filter.CallableFilterMatcher;
import com.akamai.mpulse.android.filter.MPFilterManager;
import com.akamai.mpulse.android.filter.MPPatternFilterGeneric;
import com.akamai.mpulse.android.obfuscate.MPURLQueryStringObfuscator;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.MPulseBase;
import com.akamai.mpulse.core.MPulseInternal;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilterResult;

import java.net.MalformedURLException;
import java.net.URL;

@Keep
@PublicApi
public class MPulse extends MPulseInternal
{

	/**
	 * Belongs to the instance, so a new instance created after dispose can send the app launch
	 * beacon again.
	 */
	private boolean _hasSentAppLaunch = false;




	private static final String LOG_TAG = "MPulse (Android)";

    @Deprecated
    @Keep
	@AkamaiInternal
	public static MPulse initializeWithAPIKey(String apiKey)
	{
		// Passes a null server URL, context and settings; the four-argument form then uses the
		// default config URL.
		return initializeWithAPIKey(apiKey, null, null, null);
	}

    @Deprecated
    @Keep
    @AkamaiInternal
    public static MPulse initializeWithAPIKey(String apiKey, URL serverURL)
    {
        return initializeWithAPIKey(apiKey, serverURL, null, null);
    }

    @Deprecated
    @Keep
    @AkamaiInternal
    public static MPulse initializeWithAPIKey(String apiKey, Context context)
    {
        return initializeWithAPIKey(apiKey, null, context, null);
    }

    @Deprecated
    @Keep
    @AkamaiInternal
    public static MPulse initializeWithAPIKey(String apiKey, URL serverURL, Context context)
    {
        return initializeWithAPIKey(apiKey, serverURL, context, null);
    }

    @Deprecated
    @Keep
    @AkamaiInternal
    public static MPulse initializeWithAPIKey(AkaOptions options, Context context) {
        // A missing key yields null values; a null license key is passed on unchanged.
        String apiKey = (String) options.getValue("com_akamai_mpulse_license_key");
        String serverURLString = (String) options.getValue("com_akamai_mpulse_server_url");

        URL serverURL = null;

        // A malformed URL is logged and left null, so the four-argument form falls back to the
        // default config URL instead of failing.
        if(serverURLString != null) {
            try {
                serverURL = new URL(serverURLString);
            } catch (MalformedURLException e) {
                Logger.e("AkaSdkLogger-mpulse", LOG_TAG+ " Failed to initialize URL from configured Akamai mPulse Server URL");
            }
        }
        return initializeWithAPIKey(apiKey, serverURL, context, null);
    }

	@Deprecated
	@Keep
	@AkamaiInternal
	public static MPulse initializeWithAPIKey(String apiKey, Context context, MPulseSettings settings)
	{
		try
		{
			// Unlike the other short overloads, this one passes its settings through rather than
			// null.
			URL serverUrl = new URL("https://c.go-mpulse.net/api/config.json");
			return MPulse.initializeWithAPIKey(apiKey, serverUrl, context, settings);
		}
		catch (MalformedURLException e)
		{
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Failed to initialize mPulse due to a malformed Server URL", e);
			return null;
		}
	}

    @Deprecated
	@Keep
	@AkamaiInternal
	public static MPulse initializeWithAPIKey(String apiKey, MPulseSettings settings)
	{
		return initializeWithAPIKey(apiKey, null, null, settings);
	}

    @Deprecated
	@Keep
	@AkamaiInternal
	public static MPulse initializeWithAPIKey(String apiKey, URL serverURL, Context context, MPulseSettings settings)
	{
		// A null context leaves any context already stored in MPContext unchanged.
		if(context != null)
			MPContext.initializeWithContext(context);

		sharedInstance();

		try
		{
			if(serverURL == null)
			{
				serverURL = new URL("https://c.go-mpulse.net/api/config.json");
			}

			// Exceptions from core initialization are logged, not rethrown; the caller still
			// receives the shared instance.
			MPulseInternal.initializeWithAPIKey(apiKey, serverURL, settings);

		}
		catch (Exception e)
		{
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to initialize. Exception occurred.", e);
		}

		return (MPulse) MPulseBase.mPulseInstance;
	}

	// Initializers and Destructors
    @Keep
    @PublicApi
	public static void shutdown()
	{
		// Core shutdown runs first, then dispose drops the shared reference.
		MPulseInternal.shutdown();
		dispose();
	}

    @Keep
    @PublicApi
	public static void shutdown(int secondsToWait)
	{
		// Same as shutdown(), except the wait time in seconds is passed to the core.
		MPulseInternal.shutdown(secondsToWait);
		dispose();
	}

    @Keep
    @PublicApi
	public static void dispose()
	{
		// Uses the same lock as sharedInstance, so clearing the reference cannot interleave with
		// its creation.
		synchronized (MPulseBase.sharedLockObject)
		{
			MPulseBase.mPulseInstance = null;
		}
	}

    @Keep
    @PublicApi
	public static MPulse sharedInstance()
	{
		synchronized (MPulseBase.sharedLockObject)
		{
			// Only the first call, or the first call after dispose, creates and configures the
			// instance; every later call returns the existing one.
			if (MPulseBase.mPulseInstance == null)
			{
				MPulseBase.mPulseInstance = new MPulse();

                // This registration is what routes "SessionIDRefreshed" into onNotification, which
                // drives the one-time app launch beacon.
                MPNotificationCenter.defaultCenter().addObserver(MPulseBase.mPulseInstance, "SessionIDRefreshed");

                // A failure here is logged and ignored; the instance stays registered as the
                // shared one.
                try
                {
                    MPConfig.sharedInstance().setLibraryName("android");

                    MPConfig.sharedInstance().setFilterManager(new MPFilterManager());

                    MPBeaconCollector.sharedInstance().addBeaconObfuscator(new MPURLQueryStringObfuscator());
                }
                catch (Exception e)
                {
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unable to set library name. Exception occurred.", e);
                }

                // The return value is discarded; the call only makes sure the demographics
                // singleton exists.
                MPDemographics.sharedInstance();
			}
		}
		return (MPulse) MPulseBase.mPulseInstance;
	}

	// Configuration

    @Keep
    @PublicApi
	public void addUrlWhiteListFilter(String pattern, String filterName)
	{
		CallableFilterMatcher whiteListFilter = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
			{
				MPFilterResult result = new MPFilterResult();
				// Beacon type must match.
                if (beacon instanceof MPApiNetworkRequestBeacon)
				{
					MPApiNetworkRequestBeacon urlBeacon = (MPApiNetworkRequestBeacon) beacon;

					// Beacon url must not be null to attempt filter.
					if (urlBeacon.getUrl() == null || urlBeacon.getUrl().equals(""))
					{
						return result;
					}

					try
					{
						final String url = urlBeacon.getUrl();
						if (filter.getPattern().matcher(url).matches())
						{
							// The result counts as matched even without a view group; the view
							// group is copied only when it is non-empty.
							result.setMatched(true);

							// Not all MPPatternFilterGeneric objects have a group record defined.
							if (filter.getViewGroup() == null || filter.getViewGroup().equals(""))
							{
								return result;
							}

							// Record success of getting group, and set to MPFilterResult passed into this callback.
							result.setViewGroup(filter.getViewGroup());

							return result;
						}
					}
					catch (Exception requestException)
					{
                        // Any exception during matching is logged, and the default unmatched
                        // result is returned.
                        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Failed to run URLWhiteListFilter: " + filter.getFilterName() + " with exception: " + requestException.getMessage());
					}
				}
				return result;
			}
		};

		MPPatternFilterGeneric userFilter = new MPPatternFilterGeneric(filterName, pattern, filterName, whiteListFilter);

		// The filter is stored in the manager's user whitelist under filterName, which may be null
		// when the one-argument overload is used.
		getFilterManager().addUserWhiteListFilter(filterName, userFilter);
	}

    public void addUrlWhiteListFilter(String urlPattern)
    {
        // Uses a null filter name.
        addUrlWhiteListFilter(urlPattern, null);
    }

    @Keep
    @PublicApi
	public void addUrlBlackListFilter(String pattern, String filterName)
	{
		// Same matching rules as the whitelist matcher; only the list it is added to differs.
		CallableFilterMatcher blackListFilter = new CallableFilterMatcher()
		{
			@Override
			public MPFilterResult call(MPBeacon beacon, MPPatternFilterGeneric filter)
			{
				MPFilterResult result = new MPFilterResult();
                if (beacon instanceof MPApiNetworkRequestBeacon)
				{
					MPApiNetworkRequestBeacon urlBeacon = (MPApiNetworkRequestBeacon)beacon;

					if (urlBeacon.getUrl() == null || urlBeacon.getUrl().equals(""))
					{
						return result;
					}

					try
					{
						final String url = urlBeacon.getUrl();
						if (filter.getPattern().matcher(url).matches())
						{
							result.setMatched(true);

							if (filter.getViewGroup() == null || filter.getViewGroup().equals(""))
							{
								return result;
							}

							result.setViewGroup(filter.getViewGroup());

							return result;
						}
					}
					catch (Exception e)
					{
                        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Failed to run URLBlackListFilter: " + filter.getFilterName() + " with exception: " + e.getMessage());
					}
				}
				return result;
			}
		};

		MPPatternFilterGeneric userFilter = new MPPatternFilterGeneric(filterName, pattern, filterName, blackListFilter);

		// Added to the user blacklist instead of the whitelist.
		getFilterManager().addUserBlackListFilter(filterName, userFilter);
	}
	
	@Keep
	@PublicApi
	public void addUrlBlackListFilter(String urlPattern)
	{
		addUrlBlackListFilter(urlPattern, null);
	}


    /**
     * The cast to MPFilterManager relies on sharedInstance having installed that type as the
     * filter manager.
     */
    @Keep
    @PublicApi
    public void addViewGroupFilter(String viewGroup, String urlPattern, String filterName)
    {
        ((MPFilterManager)getFilterManager()).addViewGroupFilter(viewGroup, urlPattern, filterName);
    }

    @Keep
    @PublicApi
    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification)
    {
        // The base class handles the notification first.
        super.onNotification(notification);

        // Send the app launch beacon once, on the first session ID refresh.
        if (!_hasSentAppLaunch
        &&  notification != null
        &&  notification.getName() != null
        &&  notification.getName().equals("SessionIDRefreshed"))
        {
            // The flag is set before sending, so later refreshes skip the beacon even if
            // sendBeacon throws.
            _hasSentAppLaunch = true;

            MPAppLaunchBeacon.sendBeacon();
        }
    }
}

/*
 * Supplies the app version, carrier, connection type, device model and device type that the base
 * class reports with beacons. One instance is kept in the base class's static field. It is built
 * either by setContext, which always replaces it, or lazily by sharedInstance from MPContext's
 * context, and both paths hold the same lock. The constructor reads package info, system services
 * and the files directory once. The getters then query live state from those services, from Build,
 * or from MPContext each time they are called.
 */
package com.akamai.mpulse.android.demographics;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.MPContext;
import com.akamai.mpulse.core.MPulseException;
import com.akamai.mpulse.core.demographics.MPDemographicsBase;

import java.io.File;

// Implementation of Demographics source for Beacons using SDK byproducts
public class MPDemographics extends MPDemographicsBase
{
	private static final String LOG_TAG = "MPDemographics";

	private static final String MOBILE = "Mobile";
	private static final String TABLET = "Tablet";

	/**
	 * Stays null when the context is null or the package lookup throws; otherwise it holds
	 * versionName, plus the versionCode when that code is nonzero.
	 */
	private String _applicationVersion = null;
	private TelephonyManager _telephonyManager = null;
	private ConnectivityManager _connectivityManager = null;
	private File _applicationDirectory = null;

	/** Lock object for multi-threaded access. */
  private static final Object s_sharedLockObject = new Object();

	/*
	** Constructor (single argument)
	*/

	private MPDemographics(Activity activity)
	{
		this(activity.getApplicationContext());
	}

	private MPDemographics(Context applicationContext)
	{
		initApplicationVersion(applicationContext);

		// Either service can come back null, so getCarrierName and getConnectionType check before
		// use.
		_telephonyManager = (TelephonyManager)applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
		_connectivityManager = (ConnectivityManager)applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Assign application directory
		setApplicationDirectory(applicationContext.getFilesDir());
	}

	// Update application version based on package info
	private void initApplicationVersion(Context applicationContext)
	{
		if(null != applicationContext)
		{
			try
			{
				PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
				_applicationVersion = pInfo.versionName;

				// Example: versionName "2.1" with versionCode 14 gives "2.1 (14)"; a versionCode
				// of 0 leaves "2.1".
				if(pInfo.versionCode != 0)
				{
					_applicationVersion += " (" + pInfo.versionCode + ")";
				}
			}
			catch (Exception e)
			{
				Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Unable to obtain package information.", e);
			}
		}
	}

	private boolean isTablet()
	{
		// Reads the context from MPContext on every call, not the context given to the
		// constructor.
		Context context = MPContext.sharedInstance().getContext();

		if(null == context)
		{
			return false;
		}

		// Verify SCREENLAYOUT_SIZE_XLARGE
		boolean isLargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		// Only the xlarge size class can qualify; every smaller layout reports Mobile.
		if (isLargeScreen)
		{
			// Verify density to ensure we aren't checking a mobile device
			DisplayMetrics metrics = new DisplayMetrics();
			Object windowManager = context.getSystemService(Context.WINDOW_SERVICE);

			// A missing window service, or one of another type, is treated as not a tablet.
			if(!(windowManager instanceof WindowManager))
			{
				return false;
			}

			((WindowManager) windowManager).getDefaultDisplay().getMetrics(metrics);
			int density = metrics.densityDpi;
			// Density must be one of these five constants; any other value, such as DENSITY_XXHIGH
			// or DENSITY_LOW, reports Mobile even on an xlarge screen.
			if (density==DisplayMetrics.DENSITY_DEFAULT
			|| density==DisplayMetrics.DENSITY_HIGH
			|| density==DisplayMetrics.DENSITY_MEDIUM
			|| density==DisplayMetrics.DENSITY_TV
			|| density==DisplayMetrics.DENSITY_XHIGH)
			{
				return true;
			}
		}
		return false;
	}

	/*** Public methods ***/

	public static void setContext(Context applicationContext)
	{
		synchronized (s_sharedLockObject)
		{
			// Replaces any instance, including one that sharedInstance already built lazily.
			s_demographicsSingletonInstance = new MPDemographics(applicationContext);
		}
	}

	/*
	** Get singleton instance. Sets the internal static pointer used by
	** the base class.
	*/
	public static MPDemographicsBase sharedInstance()
	{
		synchronized (s_sharedLockObject)
		{
			// Returns null when MPContext has no context or throws MPulseException, so callers
			// must handle null. Nothing is cached on failure, so the next call tries again.
			if (s_demographicsSingletonInstance == null)
			{
				Context context = null;

				try
				{
					context = MPContext.sharedInstance().getContext();
				}
				catch(MPulseException mpulseException)
				{
					context = null;
				}

				if(null == context)
				{
					Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Activity context not available. MPDemographics instance cannot function without an Activity instance.");
					return null;
				}

				s_demographicsSingletonInstance = new MPDemographics(context);
			}

			return s_demographicsSingletonInstance;
		}
	}

	public File getApplicationDirectory()
	{
		return _applicationDirectory;
	}

	@Override
	public String getApplicationVersion()
	{
		return _applicationVersion;
	}

	@Override
	public String getCarrierName()
	{
		if(null != _telephonyManager)
		{
			return _telephonyManager.getNetworkOperatorName();
		}

		return null;
	}

	@Override
	public String getConnectionType()
	{
		// Returns "unknown" when no connectivity service exists or the mobile subtype is
		// unrecognised, and "none" when neither WiFi nor mobile is connected.
		String connectionType = "unknown";
		if(null == _connectivityManager)
		{
			return connectionType;
		}

		// Use connectivity manager to determine connection type
		NetworkInfo wifiNetwork = _connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileNetwork = _connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// WiFi is checked first, so it wins when both networks are connected.
		if(null != wifiNetwork && wifiNetwork.isConnected())
		{
			connectionType = "WiFi";
		}
		else if(null != mobileNetwork && mobileNetwork.isConnected())
		{
			// Check if connected via LTE, 4G, 3G, or 2G
			// A network without a subtype name reads as "null", which leaves "unknown".
			String networkType = String.valueOf(mobileNetwork.getSubtypeName());
			// Checks run in order LTE, 4G, 3G, 2G on the subtype name. A connected subtype like
			// "HSPA" contains none of these strings and leaves "unknown".
			if(networkType.contains("LTE"))
			{
				connectionType = "LTE";
			}
			else if(networkType.contains("4G"))
			{
				connectionType = "4G";
			}
			else if(networkType.contains("3G"))
			{
				connectionType = "3G";
			}
			else if(networkType.contains("2G"))
			{
				connectionType = "2G";
			}
		}
		else
		{
			connectionType = "none";
		}

		return connectionType;
	}

	@Override
	public String getDeviceManufacturer()
	{
		return Build.MANUFACTURER;
	}

	@Override
	public String getDeviceModel()
	{
		return Build.MODEL;
	}

	@Override
	public String getDeviceType()
	{
		String deviceType = null;

		// We only support mobile and tablet devices currently
		if(isTablet())
		{
			deviceType = TABLET;
		}
		else
		{
			// Any device that is not judged a tablet reports Mobile, including when the context is
			// unavailable.
			deviceType = MOBILE;
		}

		return deviceType;
	}

	@Override
	public String getOSVersion()
	{
		return "Android " + Build.VERSION.RELEASE;
	}

	/**
	 * The constructor sets this from getFilesDir; a later call overrides it.
	 */
	public void setApplicationDirectory(File applicationDirectory)
	{
		_applicationDirectory = applicationDirectory;
	}
}

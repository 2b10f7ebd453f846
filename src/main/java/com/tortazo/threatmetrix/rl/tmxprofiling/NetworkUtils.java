/*
 * Reads network facts from the system ConnectivityManager, which both methods fetch once and keep
 * in a shared static field. getProxyAddress reports the default proxy, while hasTransport tests
 * the active network's transport, with isVpnConnected as its VPN case.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.Uri;

public class NetworkUtils {

	private static final String TAG = Log2.tagOf(NetworkUtils.class);
	/**
	 * Filled lazily by hasTransport or getProxyAddress. Until then it stays null.
	 */
	public static ConnectivityManager connectivityManager;

	static {
		connectivityManager = null;
	}

	private NetworkUtils() {}

	/**
	 * Returns host:port when the host is non-empty, the port is positive and the host is not
	 * local, so host h with port 8080 gives h:8080. Otherwise it returns the PAC file URL if that
	 * is non-empty, and null if neither applies.
	 */
	public static String getProxyAddress(ProfileContext context) {
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) context.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		if (connectivityManager == null) {
			return null;
		}
		final ProxyInfo proxyInfo = connectivityManager.getDefaultProxy();
		if (proxyInfo == null) {
			return null;
		}

		final String proxyHost = proxyInfo.getHost();
		final int proxyPort = proxyInfo.getPort();
		if (StringUtils.isNonEmpty(proxyHost) &&
				proxyPort > 0 &&
				!DeviceProfile.isLocalHost(proxyHost)) {
			Log2.Sink.log(TAG, "proxy information " + proxyHost + ":" + proxyPort);
			return proxyHost + ":" + proxyPort;
		}

		final Uri uri = proxyInfo.getPacFileUrl();
		if (uri != null) {
			final String pacUrl = uri.toString();
			Log2.Sink.log(TAG, "proxy information " + pacUrl);
			return StringUtils.isNonEmpty(pacUrl) ? pacUrl : null;
		}
		return null;
	}

	public static boolean isVpnConnected(Context context) {
		return hasTransport(context, NetworkCapabilities.TRANSPORT_VPN);
	}

	/**
	 * Returns false when no manager can be obtained, no network is active, the network has no
	 * capabilities, or any exception is thrown; a SecurityException is also passed to
	 * ExceptionReporter.
	 */
	public static boolean hasTransport(Context context, int transportType) {
		try {
			if (connectivityManager == null) {
				Object object = context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (object instanceof ConnectivityManager) {
					connectivityManager = (ConnectivityManager) object;
				}
				if (connectivityManager == null) return false;
			}

			// Only the active network is tested, so another connected network carrying the
			// transport is not seen.
			Network network = connectivityManager.getActiveNetwork();
			if (network != null) {
				NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
				if (capabilities != null) {
					return capabilities.hasTransport(transportType);
				}
			}
		} catch (SecurityException se) {
			Log2.error(TAG, se.toString());
			ExceptionReporter.report(se);
		} catch (Exception e) {
			Log2.error(TAG, e.toString());
		}
		return false;
	}
}

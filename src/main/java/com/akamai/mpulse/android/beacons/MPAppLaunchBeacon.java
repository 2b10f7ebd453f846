/*
 * Reports an app launch and marks whether it is the first launch since install. The constructor
 * reads a properties file from MPUtilities. If the key mpulse-install-beacon-sent is not true, it
 * sets the first-install flag and writes the key back as "true", so later launches read true.
 * serialize copies the flag into the batch record. sendBeacon builds and queues one beacon, and it
 * logs file errors instead of throwing them.
 */
package com.akamai.mpulse.android.beacons;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.MPUtilities;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

@Keep
@PublicApi
public class MPAppLaunchBeacon extends MPBeacon {

	private static final String	LOG_TAG	= "MPAppLaunchBeacon";

	private boolean				_isFirstInstall;

	public MPAppLaunchBeacon() throws Exception {
		super();
		clearPageDimensions();

		/**
		 * Retrieve the first-launch flag.
		 */
		File mPulseDataFile = MPUtilities.getMPulseDataFile();

		// With no data file nothing is read or written, and _isFirstInstall stays false.
		if ( mPulseDataFile != null ) {
			Properties prop = new Properties();
			FileInputStream in = new FileInputStream( mPulseDataFile );
			try {
				prop.load( in );
			} finally {
				in.close();
			}

			// parseBoolean returns false for a missing key (null) or any text other than "true" in
			// any case, so an absent value counts as a first launch.
			boolean bInstalled = Boolean.parseBoolean( prop.getProperty( "mpulse-install-beacon-sent" ) );
			if ( !bInstalled ) {
				// First launch, so remember it in our properties file.
				Logger.dd( "AkaSdkLogger-mpulse", LOG_TAG + " Detected first launch of this app." );
				setFirstInstall( true );
				prop.put( "mpulse-install-beacon-sent", "true" );
				// store rewrites the whole file with every loaded property plus the new key; an
				// I/O failure throws out of the constructor.
				FileOutputStream out = new FileOutputStream( mPulseDataFile );
				try {
					prop.store( out, null );
				} finally {
					out.close();
				}
			}
		}
	}

	@Override
	@Keep
	@PublicApi
	public BeaconType getBeaconType() {
		return BeaconType.APP_LAUNCH;
	}

	@Keep
	@PublicApi
	public boolean isFirstInstall() {
		return _isFirstInstall;
	}

	@Override
	@Keep
	@PublicApi
	public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder beaconRecord) {
		super.serialize( beaconRecord );
		if ( beaconRecord == null ) {
			return;
		}
		ClientBeaconBatch.ClientBeaconRecord.AppLaunchData.Builder launchData = new ClientBeaconBatch.ClientBeaconRecord.AppLaunchData.Builder();

		launchData.is_first_install = _isFirstInstall;
		beaconRecord.app_launch_data = launchData.build();
	}

	@Keep
	@PublicApi
	public void setFirstInstall(boolean isFirstInstall) {
		_isFirstInstall = isFirstInstall;
	}

	@Keep
	@PublicApi
	static public void sendBeacon() {
		// Any exception from the constructor's file access is caught here, so no beacon is queued
		// when the file cannot be read or written.
		try {
			MPAppLaunchBeacon appLaunchBeacon = new MPAppLaunchBeacon();
			MPBeaconCollector.sharedInstance().addBeacon( appLaunchBeacon );

		} catch ( Exception e ) {
			// Failed parsing/writing properties file;
			Logger.e( "AkaSdkLogger-mpulse", LOG_TAG + " Unable to read/write properties file for first install beacon.", e);
		}

	}
}

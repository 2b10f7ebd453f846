/*
 * Builds an app-inactive beacon with page dimensions cleared. Through sendBeacon it queues the
 * beacon on the shared collector and then flushes the pending batch at once.
 */
package com.akamai.mpulse.android.beacons;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.MPBeaconCollector;

@Keep
@PublicApi
public class MPAppInactiveBeacon extends MPBeacon {

	public MPAppInactiveBeacon() {
		super();
		clearPageDimensions();
	}

	@Override
	@Keep
	@PublicApi
	public BeaconType getBeaconType() {
		return BeaconType.APP_INACTIVE;
	}

	@Keep
	@PublicApi
	static public void sendBeacon() {
		MPAppInactiveBeacon appInactiveBeacon = new MPAppInactiveBeacon();
		// The beacon is added before sendBatch so that it goes out in the batch flushed right
		// after.
		MPBeaconCollector.sharedInstance().addBeacon( appInactiveBeacon );

		/**
		 * Send this beacon, and any others that were still pending, immediately.
		 */
		MPBeaconCollector.sharedInstance().sendBatch();
	}

}

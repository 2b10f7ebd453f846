package com.akamai.mpulse.core.collection.events;

/**
 * Callbacks for beacons being added to or dropped from the collector.
 */
public interface MPBeaconCollectorEventListener {
	/**
	 * Notifies listeners when a beacon has been added.	
	 */
	public void beaconAdded(MPBeaconCollectorEventObject evt);
	
	/**
	 * Notifies listeners when a beacon has been dropped.
	 */
	public void beaconDropped(MPBeaconCollectorDropEventObject evt);
}

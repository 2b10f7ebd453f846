/*
 * Event for beacon collector listeners that pairs an event source with the beacon it concerns,
 * both fixed at construction.
 */
package com.akamai.mpulse.core.collection.events;

import com.akamai.mpulse.core.beacons.MPBeacon;

import java.util.EventObject;

public class MPBeaconCollectorEventObject extends EventObject {
	private static final long serialVersionUID = 1L;
	
	private final MPBeacon _beacon;
	
	public MPBeaconCollectorEventObject(Object source, MPBeacon beacon) {
		super(source);
		_beacon = beacon;
	}
	
	/**
	 * @return The MPBeacon that this event pertains to.
	 */
	public MPBeacon getBeacon() {
		return _beacon;
	}
}

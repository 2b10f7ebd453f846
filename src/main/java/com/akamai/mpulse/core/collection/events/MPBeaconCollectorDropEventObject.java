/*
 * Event for a dropped beacon that carries the name of whatever dropped it, and that name also
 * serves as the event's source.
 */
package com.akamai.mpulse.core.collection.events;

import com.akamai.mpulse.core.beacons.MPBeacon;

public class MPBeaconCollectorDropEventObject extends MPBeaconCollectorEventObject {
	private static final long serialVersionUID = 1L;
	private final String _dropSourceName;

	public MPBeaconCollectorDropEventObject(String dropSourceName, MPBeacon beacon) {
		super(dropSourceName, beacon);
		_dropSourceName = dropSourceName;
	}
	
	public String getSourceName() {
		return _dropSourceName;
	}
}

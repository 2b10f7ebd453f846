/*
 * Carries a matched beacon to MPFilterEventListener callbacks; in matchFilter, the event source is
 * the MPFilterManager that found the match.
 */
package com.akamai.mpulse.core.filter;

import com.akamai.mpulse.core.beacons.MPBeacon;

import java.util.EventObject;

public class MPFilterMatchEvent extends EventObject {

    private final MPBeacon _beacon;

    public MPFilterMatchEvent(Object source, MPBeacon beacon) {
        super(source);
        _beacon = beacon;
    }

    public MPBeacon getBeacon() {
        return _beacon;
    }

}

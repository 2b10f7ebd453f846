package com.akamai.mpulse.core.beacons.collector;

/**
 * Base BeaconEvent object
 */
public abstract class BeaconEvent
{
    /**
     * Milliseconds; stays 0 until setTimeStamp is called.
     */
    private long _timeStamp;
    
    public abstract BeaconEventType getEventType();
    
    /**
     * Retrieves numeric time-stamp of events creation
     * @return The timestamp of the event, in milliseconds.
     */
    public long getTimeStamp()
    {
        return _timeStamp;
    }
    
    public void setTimeStamp(long timeStamp)
    {
        _timeStamp = timeStamp;
    }
}

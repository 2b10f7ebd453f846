package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Data Class which details the Enumeration Values of the different Event Types
 */
public enum BeaconEventType
{
    /**
     * Default or Undefined Event Type
     */
    UNKNOWN(0, "unknown"),
    
    /**
     * Input tap event type
     */
    CLICK(1, "click"),
    
    /**
     * Network event type
     */
    NETWORK(2, "network"),
    
    /**
     * Log event type
     */
    LOG(3, "log");

    /**
     * Indexes 0 to 3 match declaration order, which is what fromIndex relies on.
     */
    private final int    _index;
    private final String _name;
    
    /**
     * Name lookup is case-sensitive; unknown names return null.
     */
    private static final Map<String, BeaconEventType> s_names = new HashMap<String, BeaconEventType>();
    private static final BeaconEventType[] s_values = values();

    static {
        for(BeaconEventType value : s_values) {
            s_names.put(value.getName(), value);
        }
    }
    
    BeaconEventType(int index, String name)
    {
        _index = index;
        _name = name;
    }
    
    /**
     * Get a BeaconEventType based on specified index.
     * Return null if none can be returned.
     * @param index Index of BeaconEventType to retrieve.
     * @return Returns a BeaconEventType of specified index, if found. If not, it returns null.
     */
    public static BeaconEventType fromIndex(int index)
    {
        if (index < 0 || index >= s_values.length) {
            return null;
        }

        return s_values[index];
    }

    /**
     * Get a BeaconEventType based on specified name.
     * Return null if none can be returned.
     * @param name Name of BeaconEventType to retrieve.
     * @return Returns a BeaconEventType of specified name, if found. If not, it returns null.
     */
    public static BeaconEventType fromName(String name)
    {
        return s_names.get(name);
    }

    public int getIndex()
    {
        return _index;
    }
    
    public String getName()
    {
        return _name;
    }
}

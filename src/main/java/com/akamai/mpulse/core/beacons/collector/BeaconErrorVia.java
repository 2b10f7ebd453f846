package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of ways an error could be detected. Indicates if it was caught by some exception handler, or logged by the user.
 */
public enum BeaconErrorVia
{
    /**
     * Index lookup uses declaration order, so a new constant has to go at the end with the next
     * index.
     */
    UNKNOWN(0, "unknown"),  
    /**
     * Error was logged manually by the app programmer.
     */
    APP(1, "app"),
    /**
     * Error was caught by a developer defined global exception handler.
     */
    GLOBAL_EXCEPTION_HANDLER(2, "global exception handler"),
    /**
     * Error was triggered by some network operation, e.g. XHR
     */
    NETWORK(3, "network"),
    /**
     * Error was caught in Boomerang console.log hook.
     */
    CONSOLE(4, "console"),
    /**
     * Event-Handler error is generated within Boomerang, specifically proxy setTimeout and setInterval.
     */
    EVENTHANDLER(5, "eventhandler"),
        /**
     * Timeout is generated within Boomerang, specifically proxy setTimeout.
     */
    TIMEOUT(6, "timeout");
    
    private final int    _index;
    private final String _name;
    
    /**
     * Keys are display names, some with spaces, for example "global exception handler", so lookups
     * must match them exactly.
     */
    private static final Map<String, BeaconErrorVia> s_names = new HashMap<String, BeaconErrorVia>();
    private static final BeaconErrorVia[] s_values = values();

    static {
        for(BeaconErrorVia value : s_values) {
            s_names.put(value.getName(), value);
        }
    }
    
    BeaconErrorVia(int index, String name)
    {
        _index = index;
        _name = name;
    }
    
    /**
     * Get a BeaconErrorVia based on specified index.
     * Return null if none can be returned.
     * @param index Index of BeaconErrorVia to retrieve.
     * @return Returns a BeaconErrorVia of specified index, if found. If not, it returns null.
     */
    public static BeaconErrorVia fromIndex(int index)
    {
        // Out-of-range indexes return null instead of throwing.
        if (index < 0 || index >= s_values.length) {
            return null;
        }

        return s_values[index];
    }

    /**
     * Get a BeaconErrorVia based on specified name.
     * Return null if none can be returned.
     * @param name Name of BeaconErrorVia to retrieve.
     * @return Returns a BeaconErrorVia of specified name, if found. If not, it returns null.
     */
    public static BeaconErrorVia fromName(String name)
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

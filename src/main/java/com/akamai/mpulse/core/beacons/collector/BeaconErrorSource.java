package com.akamai.mpulse.core.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of types of errors.
 * These correspond to the devices / components where an error occurred.
 */
public enum BeaconErrorSource
{
    /**
     * fromIndex works from declaration order, so each constant's index must match its position.
     */
    UNKNOWN(0, "unknown"),
    /**
     * An error which happened natively, within the framework.
     */
    APP(1, "app"),
    /**
     * An error with an origin in the boomerang.js framework.
     */
    BOOMERANG(2, "boomerang");
    
    private final int    _index;
    private final String _name;
    
    /**
     * Built in the static block from the display names; those names must stay unique or later
     * entries replace earlier ones.
     */
    private static final Map<String, BeaconErrorSource> s_names = new HashMap<String, BeaconErrorSource>();
    /**
     * One cached copy, since values() makes a new array on each call.
     */
    private static final BeaconErrorSource[] s_values = values();

    static {
        for(BeaconErrorSource value : s_values) {
            s_names.put(value.getName(), value);
        }
    }
    
    private BeaconErrorSource(int index, String name)
    {
        _index = index;
        _name = name;
    }

    /**
     * Get a BeaconErrorSource based on specified index.
     * Return null if none can be returned.
     * @param index Index of BeaconErrorSource to retrieve.
     * @return Returns a BeaconErrorSource of specified index, if found. If not, it returns null.
     */
    public static BeaconErrorSource fromIndex(int index)
    {
        // Range checked against the array; getIndex() values are not used in this lookup.
        if (index < 0 || index >= s_values.length) {
            return null;
        }

        return s_values[index];
    }

    /**
     * Get a BeaconErrorSource based on specified name.
     * Return null if none can be returned.
     * @param name Name of BeaconErrorSource to retrieve.
     * @return Returns a BeaconErrorSource of specified name, if found. If not, it returns null.
     */
    public static BeaconErrorSource fromName(String name)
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

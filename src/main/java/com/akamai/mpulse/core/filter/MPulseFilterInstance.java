/*
 * Pairs a filter with the name that addFilter uses to find and replace entries, and that
 * matchFilter writes to its logs.
 */
package com.akamai.mpulse.core.filter;

public class MPulseFilterInstance {
    private MPFilter _filter;
    private String _name;

    /**
     * Leaves both fields null; only the two-argument constructor sets them.
     */
    public MPulseFilterInstance() {
        _filter = null;
        _name = null;
    }

    public MPulseFilterInstance(String name, MPFilter filter) {
        _name = name;
        _filter = filter;
    }

    public MPFilter getFilter() {
        return _filter;
    }

    public String getName() {
        return _name;
    }
}

/*
 * Event carrying only a parameter map, stored by reference; getId always returns null.
 */
package com.raltevo.android.vhbuildertools.event2;

import java.util.Map;

public final class MapEvent implements Identified {
    public final Map params;

    public MapEvent(Map<String, ? extends Object> params) {
        this.params = params;
    }

    @Override
    public String getId() {
        return null;
    }
}

/*
 * Identified event carrying a string identifier and a parameter map. getId returns the identifier;
 * the map reference is stored as passed.
 */
package com.raltevo.android.vhbuildertools.event2;

import java.util.Map;

public final class IdParamsEvent implements Identified {
    public final String identifier;
    public final Map params;

    public IdParamsEvent(String identifier, Map<String, ? extends Object> params) {
        this.identifier = identifier;
        this.params = params;
    }

    @Override
    public String getId() {
        return identifier;
    }
}

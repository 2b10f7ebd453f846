/*
 * Identified event that carries only a string identifier, stored as given and returned by getId.
 */
package com.raltevo.android.vhbuildertools.event2;

public final class IdEvent implements Identified {
    public final String identifier;

    public IdEvent(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getId() {
        return identifier;
    }
}

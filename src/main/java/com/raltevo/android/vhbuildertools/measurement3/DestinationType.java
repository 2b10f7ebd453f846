/*
 * Lists event destinations, each carrying a fixed integer code returned by getValue().
 */
package com.raltevo.android.vhbuildertools.measurement3;

public enum DestinationType {
    GOOGLE_ANALYTICS(0),
    GOOGLE_SIGNAL(1),
    SGTM(2);
    
    /**
     * Explicit code, kept separate from ordinal().
     */
    private final int value;

    private DestinationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}

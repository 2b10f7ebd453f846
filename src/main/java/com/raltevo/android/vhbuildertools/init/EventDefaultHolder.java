/*
 * Holds one shared instance of a class that carries no state.
 */
package com.raltevo.android.vhbuildertools.init;

public final class EventDefaultHolder {
    public static final EventDefaultHolder instance = new EventDefaultHolder();

    private EventDefaultHolder() {
    }
}

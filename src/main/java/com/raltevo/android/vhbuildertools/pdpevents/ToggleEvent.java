/*
 * Event carrying a single boolean that is fixed at construction.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ToggleEvent extends PdpEvent {
    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}

/*
 * Event carrying a visibility flag fixed at construction; EventDispatchAction builds it from the
 * source state.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class VisibilityChangedEvent extends PdpEvent {
    public final boolean visible;

    public VisibilityChangedEvent(boolean visible) {
        super();
        this.visible = visible;
    }
}

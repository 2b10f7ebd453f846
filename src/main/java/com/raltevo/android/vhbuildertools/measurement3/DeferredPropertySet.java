/*
 * Runnable that captures one user property write and later forwards it to
 * EventDispatcher.setUserPropertyInternal.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public final class DeferredPropertySet implements Runnable {
    public final Object value;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final EventDispatcher owner;

    public DeferredPropertySet(EventDispatcher eventDispatcher, String name, String origin, Object value, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
        this.owner = eventDispatcher;
    }

    @Override
    public final void run() {
        // Arguments go in the order name, timestamp, value, origin. This differs from the
        // constructor's order of name, origin, value, timestamp.
        this.owner.setUserPropertyInternal(this.name, this.timestamp, this.value, this.origin);
    }
}

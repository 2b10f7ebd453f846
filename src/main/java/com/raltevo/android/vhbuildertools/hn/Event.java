/*
 * Immutable pairing of a type and a payload. Construction throws NullPointerException if either is
 * null, and toString renders both through their own toString.
 */
package com.raltevo.android.vhbuildertools.hn;

import java.util.Objects;

public class Event {
    public final Class<Object> type;
    public final Object payload;

    public Event(Class<Object> type, Object payload) {
        this.type = Objects.requireNonNull(type);
        this.payload = Objects.requireNonNull(payload);
    }

    @Override
    public final String toString() {
        return String.format("Event{type: %s, payload: %s}", type, payload);
    }
}

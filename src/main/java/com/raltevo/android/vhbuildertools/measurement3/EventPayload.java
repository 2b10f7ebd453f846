/*
 * Immutable holder for an event's timestamp, source, name, parameter map and destination type.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import com.raltevo.android.vhbuildertools.measurement2.EventSource;

import java.util.Map;

public final class EventPayload {
    public final long timestamp;
    public final EventSource source;
    public final String name;
    public final Map params;
    public final DestinationType listener;

    /**
     * Delegates to the private constructor. The params map is stored by reference rather than
     * copied, so later changes to it show through this object.
     */
    public EventPayload(long timestamp, EventSource source, String name, Map params, DestinationType listener, EventPayloadAccessor accessor) {
        this(timestamp, source, name, params, listener);
    }

    private EventPayload(long timestamp, EventSource source, String name, Map<String, String> params, DestinationType listener) {
        this.timestamp = timestamp;
        this.source = source;
        this.name = name;
        this.params = params;
        this.listener = listener;
    }
}

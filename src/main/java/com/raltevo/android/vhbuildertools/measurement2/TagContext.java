/*
 * Groups state for one tag context: a TagSink, four hash maps, an atomic started flag, a cache and
 * lock that start null, an enabled switch that starts off, and an empty key array.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TagContext {
    public final TagSink sink = new TagSink();
    /**
     * A load factor of 1.0 lets each map hold 16 entries before its first resize.
     */
    public final HashMap counters = new HashMap(16, 1.0f);
    public final HashMap timers = new HashMap(16, 1.0f);
    public final HashMap values = new HashMap(16, 1.0f);
    public final HashMap flags = new HashMap(16, 1.0f);
    public final AtomicBoolean started = new AtomicBoolean();
    public HashMap cache = null;
    public Object lock = null;
    public boolean enabled = false;
    public final String[] emptyKeys = new String[0];

}

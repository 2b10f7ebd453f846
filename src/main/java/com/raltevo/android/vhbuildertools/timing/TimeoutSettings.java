/*
 * A base for timeout settings, with both the timeout and the retry delay fixed at 200, in
 * milliseconds per timeUnit.
 */
package com.raltevo.android.vhbuildertools.timing;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutSettings {
    public final long timeout;
    public final long retryDelay;

    /**
     * Timeout time unit
     */
    public final TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    public TimeoutSettings() {
        timeout = 200L;
        retryDelay = 200L;
    }
}

/*
 * Callback that MPFilterManager invokes for each listener when a beacon matches.
 */
package com.akamai.mpulse.core.filter;

public interface MPFilterEventListener {
    void onMatched(MPFilterMatchEvent event);
}

/*
 * Listener with a single method that receives an Event.
 */
package com.raltevo.android.vhbuildertools.hn;

public interface EventListener {
    void onEvent(Event event);
}

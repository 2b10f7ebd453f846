/*
 * Callback with one method that is handed an Event to dispatch.
 */
package com.raltevo.android.vhbuildertools.hn;

public interface EventCallback {
    void onDispatch(Event payload);
}

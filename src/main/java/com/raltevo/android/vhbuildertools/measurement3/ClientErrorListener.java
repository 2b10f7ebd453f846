/*
 * Event interceptor that records events as auto-origin "_err" events through the owning
 * dispatcher, stamped with the current wall-clock time.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;
import android.text.TextUtils;

public final class ClientErrorListener implements EventInterceptor {
    public final EventDispatcher owner;

    public ClientErrorListener(EventDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle bundle) {
        // A non-empty origin is rejected with IllegalStateException; only a null or empty origin
        // reaches recordEvent, and the incoming name is not used.
        if (!TextUtils.isEmpty(origin)) {
            EventDispatcher dispatcher = this.owner;
            dispatcher.serviceCoordinator.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventDispatcher dispatcher = this.owner;
        dispatcher.serviceCoordinator.clock.getClass();
        dispatcher.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
}

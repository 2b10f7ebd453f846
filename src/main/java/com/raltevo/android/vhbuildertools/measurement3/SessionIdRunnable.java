/*
 * Answers a session id request: it decides from consent and stored session state whether a current
 * id exists, then hands that id and the callback to the data store, or reports null to the
 * callback directly.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.measurement2.ResultCallback;

public final class SessionIdRunnable implements Runnable {
    public final EventDispatcher owner;
    public final ResultCallback sessionIdCallback;

    public SessionIdRunnable(EventDispatcher dispatcher, ResultCallback callback) {
        this.sessionIdCallback = callback;
        this.owner = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher dispatcher = this.owner;
        BaseComponent component = dispatcher.component();
        Long sessionId;
        // Without analytics storage consent no stored id is read at all and the callback gets
        // null.
        if (!component.preferences().consent().isGranted(ConsentState.ConsentType.ANALYTICS_STORAGE)) {
            component.logger().verbose.log("Analytics storage consent denied; will not get session id");
            sessionId = null;
        } else {
            AppPreferences preferences = component.preferences();
            component.serviceCoordinator.clock.getClass();
            // An id is used only when the session has not expired at the current wall-clock time
            // and the stored id is non-zero; 0 counts as no session.
            if (!preferences.isSessionExpired(System.currentTimeMillis()) && component.preferences().sessionId.get() != 0L) {
                sessionId = component.preferences().sessionId.get();
            } else {
                sessionId = null;
            }
        }
        ServiceCoordinator coordinator = dispatcher.serviceCoordinator;
        ResultCallback callback = this.sessionIdCallback;
        // With an id, the callback goes to the store's putSessionId and is not called here.
        if (sessionId != null) {
            DataStore store = coordinator.store;
            ServiceCoordinator.requireStore(store);
            store.putSessionId(callback, sessionId.longValue());
            return;
        }
        // onResult may throw RemoteException; it is logged and not rethrown, so the runnable ends
        // normally.
        try {
            callback.onResult(null);
        } catch (RemoteException e) {
            MeasurementLogger logger = coordinator.logger;
            ServiceCoordinator.requireLogger(logger);
            logger.error.log(e, "getSessionId failed with exception");
        }
    }
}

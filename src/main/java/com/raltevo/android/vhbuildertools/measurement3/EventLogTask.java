/*
 * Runnable that holds every argument of one event-logging call so that
 * EventDispatcher.logEventInternal can run it later.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.os.Bundle;

public final class EventLogTask implements Runnable {
    public final boolean isAuthenticated;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean isRealtime;
    public final String appId;
    public final EventDispatcher owner;
    public final boolean isInternal;
    public final long timestamp;

    /**
     * The Bundle is stored by reference. Changes made to it before run() executes are seen by
     * logEventInternal.
     */
    public EventLogTask(EventDispatcher eventDispatcher, String name, String origin, long timestamp, Bundle bundle, boolean isRealtime, boolean isInternal, boolean isAuthenticated, String appId) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = bundle;
        this.isRealtime = isRealtime;
        this.isInternal = isInternal;
        this.isAuthenticated = isAuthenticated;
        this.appId = appId;
        this.owner = eventDispatcher;
    }

    @Override
    public final void run() {
        // Arguments are forwarded in the constructor's order. The owner is the dispatcher that
        // receives the call.
        this.owner.logEventInternal(this.name, this.origin, this.timestamp, this.params, this.isRealtime, this.isInternal, this.isAuthenticated, this.appId);
    }
}

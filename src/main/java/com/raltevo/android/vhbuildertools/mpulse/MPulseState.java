/*
 * Holds the session read by MPulse's static methods and a shared lock object; session stays null
 * until assigned.
 */
package com.raltevo.android.vhbuildertools.mpulse;

import com.raltevo.android.vhbuildertools.session.PulseSession;

public abstract class MPulseState {
    public static PulseSession session;
    public static final Object lock;

    static {
        lock = new Object();
    }
}

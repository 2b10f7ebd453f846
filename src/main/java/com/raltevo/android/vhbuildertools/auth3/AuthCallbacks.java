/*
 * Declares the callbacks an auth flow reports through: a state getter, cancel, error, message,
 * reset and event-update notifications, plus an enable switch.
 */
package com.raltevo.android.vhbuildertools.auth3;

import com.raltevo.android.vhbuildertools.analytics7.EventBase;
import com.raltevo.android.vhbuildertools.coroutines.util.k0;

public interface AuthCallbacks {
    k0 getState();

    void onCancel();

    void onError(String message);

    void onMessage(Object payload, String message);

    void onReset();

    void onUpdate(EventBase event);

    void setEnabled(boolean enabled);
}

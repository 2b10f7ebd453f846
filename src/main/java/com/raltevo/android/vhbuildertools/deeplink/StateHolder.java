/*
 * Provides a single eagerly built shared instance; the constructor is private.
 */
package com.raltevo.android.vhbuildertools.deeplink;

public final class StateHolder {
    public static final StateHolder instance = new StateHolder();

    private StateHolder() {
    }
}

/*
 * Marker object with one shared instance; the private constructor blocks any other.
 */
package com.raltevo.android.vhbuildertools.flow;

public final class SingletonHolder {
    public static final SingletonHolder instance = new SingletonHolder();

    private SingletonHolder() {
    }
}

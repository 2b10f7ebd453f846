/*
 * Holds one shared instance in INSTANCE, and the private constructor keeps other code from making
 * more.
 */
package com.raltevo.android.vhbuildertools.counter;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private SingletonHolder() {
    }
}

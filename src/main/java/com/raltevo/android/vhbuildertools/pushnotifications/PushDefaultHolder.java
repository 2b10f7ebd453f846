/*
 * Holds one shared instance of a class that carries no state.
 */
package com.raltevo.android.vhbuildertools.pushnotifications;

public final class PushDefaultHolder {
    public static final PushDefaultHolder instance = new PushDefaultHolder();

    private PushDefaultHolder(){
    }
}

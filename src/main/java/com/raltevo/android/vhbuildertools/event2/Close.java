/*
 * Singleton action event; the private constructor leaves INSTANCE as the only instance.
 */
package com.raltevo.android.vhbuildertools.event2;

public final class Close implements Action2 {

    public static final Close INSTANCE = new Close();

    private Close() {
    }
}

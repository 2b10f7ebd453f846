/*
 * Singleton action event; the private constructor leaves INSTANCE as the only instance.
 */
package com.raltevo.android.vhbuildertools.event2;

public final class Dismiss implements Action2 {

    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
    }
}

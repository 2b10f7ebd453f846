/*
 * Stateless singleton reached only through INSTANCE, since the constructor is private.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public final class Tracker {

    public static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }
}

/*
 * Stateless singleton reached only through INSTANCE, since the constructor is private.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public final class Dispatcher {

    public static final Dispatcher INSTANCE = new Dispatcher();

    private Dispatcher() {
    }
}

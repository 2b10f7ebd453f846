/*
 * Stateless singleton: the static initializer creates the only instance, and the constructor is
 * private.
 */
package com.raltevo.android.vhbuildertools.oauth;

public final class Holder {
    public static final Holder instance;

    static {
        Holder holder = new Holder();
        instance = holder;
    }

    private Holder() {}
}

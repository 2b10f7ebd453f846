/*
 * Singleton with no members, reached through INSTANCE; the private constructor prevents further
 * instances.
 */
package com.raltevo.android.vhbuildertools.defaults4;

public final class Empty {

    public static final Empty INSTANCE;

    private Empty() {
        super();
    }

    static {
        INSTANCE = new Empty();
    }
}

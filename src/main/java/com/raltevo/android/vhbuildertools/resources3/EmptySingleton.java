/*
 * Offers one eagerly created, stateless instance; the private constructor keeps INSTANCE the only
 * one.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class EmptySingleton {
    public static final EmptySingleton INSTANCE = new EmptySingleton();

    private EmptySingleton() {
    }
}

/*
 * Holds one eagerly created instance; the private constructor blocks any other.
 */
package com.raltevo.android.vhbuildertools.shared2;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}

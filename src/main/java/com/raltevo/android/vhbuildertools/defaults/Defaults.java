/*
 * Stateless singleton: INSTANCE is its only object, and the private constructor prevents any
 * other.
 */
package com.raltevo.android.vhbuildertools.defaults;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    private Defaults() {
    }
}

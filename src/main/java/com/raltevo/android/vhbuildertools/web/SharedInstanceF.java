/*
 * Stateless singleton whose private constructor prevents outside creation, leaving INSTANCE as the
 * shared object.
 */
package com.raltevo.android.vhbuildertools.web;

public final class SharedInstanceF {
    public static final SharedInstanceF INSTANCE = new SharedInstanceF();

    private SharedInstanceF() {
    }
}

/*
 * Stateless singleton whose private constructor prevents outside creation, leaving INSTANCE as the
 * shared object.
 */
package com.raltevo.android.vhbuildertools.web;

public final class SharedInstanceH {
    public static final SharedInstanceH INSTANCE = new SharedInstanceH();

    private SharedInstanceH() {
    }
}

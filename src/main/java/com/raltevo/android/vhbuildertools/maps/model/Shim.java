/*
 * One shared, stateless instance; the private constructor blocks any other.
 */
package com.raltevo.android.vhbuildertools.maps.model;

public final class Shim {
    public static final Shim INSTANCE = new Shim();

    private Shim() {
    }
}

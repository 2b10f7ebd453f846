/*
 * Stateless singleton; the private constructor leaves Instance as its only object.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

public final class Defaults {

    public static final Defaults Instance = new Defaults();

    private Defaults() {
    }
}

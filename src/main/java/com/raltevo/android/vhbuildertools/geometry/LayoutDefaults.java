/*
 * Stateless singleton whose private constructor stops other classes from creating instances.
 */
package com.raltevo.android.vhbuildertools.geometry;

public final class LayoutDefaults {
    public static final com.raltevo.android.vhbuildertools.geometry.LayoutDefaults INSTANCE = new LayoutDefaults();

    private LayoutDefaults() {
    }
}

/*
 * Defines a marker type with exactly one shared instance, INSTANCE.
 */
package com.raltevo.android.vhbuildertools.sizeguide7;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
    
    private Sentinel() {
    }
}

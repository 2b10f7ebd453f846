/*
 * Holds one shared instance in INSTANCE and declares nothing else.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class AppConstants {

    public static final AppConstants INSTANCE = new AppConstants();

    private AppConstants() {
    }
}

/*
 * Provides one shared ScreenDensity built with both values set to 1.0.
 */
package com.raltevo.android.vhbuildertools.draw;

import com.raltevo.android.vhbuildertools.unit.ScreenDensity;

public abstract class DrawConstants {
    public static final ScreenDensity unitSize = new ScreenDensity(1.0f, 1.0f);
}

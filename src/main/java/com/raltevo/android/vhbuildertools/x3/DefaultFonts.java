/*
 * Publishes FontDefaults.defaultValue as DEFAULT, read once when this class is first initialised.
 */
package com.raltevo.android.vhbuildertools.x3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultFonts {
    public static final ComposableLambda DEFAULT;

    static {
        FontDefaults.Companion.getClass();
        DEFAULT = FontDefaults.defaultValue;
    }
}

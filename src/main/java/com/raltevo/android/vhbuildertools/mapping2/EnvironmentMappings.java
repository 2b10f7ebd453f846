/*
 * Maps QA to 1, PREPROD to 2 and PRODUCTION to 3, with 0 for any other Environment ordinal. The
 * per-entry try blocks keep a constant that is absent at runtime from breaking class
 * initialization and leave its slot at 0.
 */
package com.raltevo.android.vhbuildertools.mapping2;

import com.raltevo.android.vhbuildertools.environment.Environment;

// Ordinal lookup table used by switches over Environment.
public abstract class EnvironmentMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Environment.values().length];
        try {
            mapping[Environment.QA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Environment.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Environment.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

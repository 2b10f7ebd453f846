/*
 * Builds a table indexed by Environment ordinal: QA maps to 1, PREPROD to 2 and PRODUCTION to 3.
 * Any other constant stays 0.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.environment.Environment;

public abstract class EnvironmentMapper {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Environment.values().length];
        // A missing constant throws NoSuchFieldError here; catching it leaves that slot at 0.
        try {
            mapping[Environment.QA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Environment.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Environment.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Builds a table from Environment ordinals to case numbers (QA 1, PREPROD 2, PRODUCTION 3) so a
 * switch can branch on ints; any other constant stays 0.
 */
package com.raltevo.android.vhbuildertools.network;

import com.raltevo.android.vhbuildertools.environment.Environment;

public abstract class EnvironmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Environment.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves its slot 0
            // while the others still fill.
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

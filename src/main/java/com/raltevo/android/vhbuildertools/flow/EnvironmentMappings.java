/*
 * Table from Environment ordinal to a small switch index: QA gets 1, PREPROD gets 2 and PRODUCTION
 * gets 3, while any other constant keeps 0.
 */
package com.raltevo.android.vhbuildertools.flow;

import com.raltevo.android.vhbuildertools.environment.Environment;

public abstract class EnvironmentMappings {
    // Switch indices for each environment, by ordinal.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Environment.values().length];
        // Each store is guarded, so a constant absent from Environment at run time leaves its slot
        // at 0 instead of failing class setup.
        try {
            iArr[Environment.QA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Environment.PREPROD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Environment.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

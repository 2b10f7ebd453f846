/*
 * Holds the composable lambdas for the credit-check pass screens, wrapping each singleton body in
 * a ComposableLambda with a fixed key. Only the assumed-pass info lambda is kept in a field.
 */
package com.raltevo.android.vhbuildertools.creditcheckui;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PassInfoComposables {
    public static final PassInfoComposables Instance = new PassInfoComposables();
    public static final ComposableLambda assumedPassInfo;

    static {
        // Built once in the static initializer, so every caller shares the same lambda instance.
        assumedPassInfo = new ComposableLambda(-1274843689, false, AssumedPassInfo.Instance);
        new ComposableLambda(-1473783102, false, LowLimitPassCard.Instance);
        new ComposableLambda(1490086456, false, MidLimitPassCard.Instance);
        new ComposableLambda(-1420594682, false, AssumedPassCard.Instance);
    }

    public PassInfoComposables() {
    }
}

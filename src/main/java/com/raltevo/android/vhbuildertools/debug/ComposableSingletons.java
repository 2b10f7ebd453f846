package com.raltevo.android.vhbuildertools.debug;

/**
 * Holds the two composable lambdas as process-wide singletons so every composition reuses the same
 * instances.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final com.raltevo.android.vhbuildertools.z1.s contentLambda;
    public static final com.raltevo.android.vhbuildertools.z1.s sheetLambda;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;
        // The sheet lambda is built before the content lambda, which reads it through this class
        // when it runs.
        sheetLambda = new com.raltevo.android.vhbuildertools.z1.s(1474592738, false, SheetComposable.INSTANCE);
        contentLambda = new com.raltevo.android.vhbuildertools.z1.s(307044728, false, ContentComposable.INSTANCE);
    }
}

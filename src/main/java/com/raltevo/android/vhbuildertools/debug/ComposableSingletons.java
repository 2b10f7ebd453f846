/*
 * Holds the two shared composable lambdas of the debug sheet, built once when the class
 * initializes. ContentComposable reads sheetLambda from here.
 */
package com.raltevo.android.vhbuildertools.debug;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda sheetLambda;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;
        // Each lambda wraps a singleton Function2 under a fixed integer key, with false as the
        // second argument.
        sheetLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1474592738, false, SheetComposable.INSTANCE);
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(307044728, false, ContentComposable.INSTANCE);
    }
}

/*
 * Holds two shared ComposableLambda objects: lambda1 wraps ComposableLambda1, and lambda2 wraps
 * ComposableLambda2, which uses lambda1 as its bottom sheet content.
 */
package com.raltevo.android.vhbuildertools.plp;

public final class ComposableLambdas {

    public static final ComposableLambdas INSTANCE = new ComposableLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1509830471, false, ComposableLambda1.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-854646563, false, ComposableLambda2.INSTANCE);
}

/*
 * Holds two composable lambdas as static fields so each is built once. The first wraps
 * SavedItemsContentLambda, and the second wraps SavedItemsSecondLambda, which hosts the first.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl savedItemsComposable = new ComposableLambdaImpl(1715391778, false, SavedItemsContentLambda.INSTANCE);
    public static final ComposableLambdaImpl emptyStateComposable = new ComposableLambdaImpl(-293225268, false, SavedItemsSecondLambda.INSTANCE);
}

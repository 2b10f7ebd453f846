/*
 * Holds one ComposableLambdaImpl for each gallery icon, built once at class load around the
 * matching stateless icon singleton. Callers therefore share these instances rather than
 * allocating new lambdas on every composition.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambdaImpl backArrowLambda = new ComposableLambdaImpl(-1140334768, false, BackArrowIcon.INSTANCE);
    public static final ComposableLambdaImpl closeLambda = new ComposableLambdaImpl(1944884619, false, CloseIcon.INSTANCE);
    public static final ComposableLambdaImpl forwardArrowLambda = new ComposableLambdaImpl(450068089, false, ForwardArrowIcon.INSTANCE);
}

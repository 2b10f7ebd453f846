package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.lambda.KeyedLambda;

/**
 * Shared icon lambdas created once per process and reused.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Each key is distinct, so the three lambdas never share a slot.
     */
    public static final KeyedLambda backArrowLambda = new KeyedLambda(-1140334768, false, BackArrowIcon.INSTANCE);
    public static final KeyedLambda closeLambda = new KeyedLambda(1944884619, false, CloseIcon.INSTANCE);
    public static final KeyedLambda forwardArrowLambda = new KeyedLambda(450068089, false, ForwardArrowIcon.INSTANCE);
}

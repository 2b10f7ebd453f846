package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.wh.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that puts lambda1 into the bottom sheet host content.
 */
public final class ComposableLambda2 implements Function2 {
    public static final ComposableLambda2 INSTANCE = new ComposableLambda2();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the changed bits equal 2 and the composer allows skipping; otherwise it
        // composes.
        if ((changed & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            com.raltevo.android.vhbuildertools.r1.c2 unusedValue = com.raltevo.android.vhbuildertools.r1.t.a;
            // Touches the holder so its statics are set up before lambda1 is read.
            ComposableLambdas.INSTANCE.getClass();
            // Flag 6 is passed as given.
            BottomSheetHost.Content(ComposableLambdas.lambda1, composer, 6);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}

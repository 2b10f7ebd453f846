package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import com.raltevo.android.vhbuildertools.r1.c2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable entry that shows the debug sheet inside the bottom sheet host.
 */
public final class ContentComposable implements Function2 {
    public static final ContentComposable INSTANCE = new ContentComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerObject;
        // Skips when nothing changed and the composer allows skipping; otherwise it shows the
        // sheet again.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            c2 marker = com.raltevo.android.vhbuildertools.r1.t.a;
            ComposableSingletons.INSTANCE.getClass();
            // Reads the sheet lambda from the singleton holder so the same instance is passed on
            // every recomposition.
            BottomSheetHost.show(ComposableSingletons.sheetLambda, composer, 6);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}

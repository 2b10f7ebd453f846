package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.components.FlowChunks;
import com.raltevo.android.vhbuildertools.r1.c2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable top bar that shows the debug utilities title and passes the back callback through.
 */
public final class NavigationHeader implements Function2 {
    public final Function0 onBack;

    public NavigationHeader(Function0<Unit> onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        com.raltevo.android.vhbuildertools.r1.n composer = (com.raltevo.android.vhbuildertools.r1.n) composerObject;
        // Skips only when no parameter changed and the composer can skip.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((com.raltevo.android.vhbuildertools.r1.p) composer).G()) {
            c2 marker = com.raltevo.android.vhbuildertools.r1.t.a;
            int nav = AppStrings.debug_utils;
            // The title string is resolved from the resource id during composition; the 10 mask
            // leaves the unset arguments at their defaults.
            FlowChunks.render(com.raltevo.android.vhbuildertools.h3.d.Q(composer, nav), null, this.onBack, null, composer, 0, 10);
        } else {
            ((com.raltevo.android.vhbuildertools.r1.p) composer).U();
        }
        return Unit.INSTANCE;
    }
}

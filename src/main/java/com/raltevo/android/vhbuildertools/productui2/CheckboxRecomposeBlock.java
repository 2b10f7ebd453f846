/*
 * Restart callback that redraws the checkbox icon with the captured enabled flag. invoke reads the
 * changed argument but does not pass it on. Instead it passes the stored flags with the lowest bit
 * set through updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.productui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxRecomposeBlock implements Function2 {
    public final boolean enabled;
    public final int flags;

    public CheckboxRecomposeBlock(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        CheckboxComponents.CheckboxIcon(this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

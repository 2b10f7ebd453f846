/*
 * Restart callback that re-invokes ColourAvailability with the captured size and enabled values.
 * The incoming changed argument is unboxed but not passed on. The stored flags, ORed with 1, go
 * through updateChangedFlags instead.
 */
package com.raltevo.android.vhbuildertools.productui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColourAvailabilityRecomposeBlock implements Function2 {
    public final float size;
    public final boolean enabled;
    public final int flags;

    /**
     * The parameter order (size, flags, enabled) differs from both the field order and the order
     * ColourAvailability takes them in.
     */
    public ColourAvailabilityRecomposeBlock(float size, int flags, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        ProductTileComponents.ColourAvailability(this.size, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that re-runs SortFilterItem with the captured values: an x2 state, start and
 * end ints, a change callback, a width and the composer flags. invoke unboxes the changed argument
 * but passes the stored flags, ORed with 1 and run through updateChangedFlags, so the item gets
 * the same inputs on every restart.
 */
package com.raltevo.android.vhbuildertools.productui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.q0.x2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderComposableLambda implements Function2 {
    public final x2 state;
    public final int start;
    public final int end;
    /**
     * A Function0 takes no arguments, so calling it signals a change without carrying the new
     * value.
     */
    public final Function0 onValueChange;
    public final float width;
    public final int flags;

    public SliderComposableLambda(x2 state, int start, int end, Function0 onValueChange, float width, int flags) {
        this.state = state;
        this.start = start;
        this.end = end;
        this.onValueChange = onValueChange;
        this.width = width;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        SortFilterComponents.SortFilterItem(this.state, this.start, this.end, this.onValueChange, this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Holds one drawing callback that takes a CanvasDrawable; DensityWrapper.buildCache creates these.
 */
package com.raltevo.android.vhbuildertools.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CacheBlock {
    public final Function1 block;

    public CacheBlock(@NotNull Function1<? super com.raltevo.android.vhbuildertools.draw.CanvasDrawable, Unit> function1) {
        this.block = function1;
    }
}

/*
 * Density whose font scale and density are read through its context on each call, starting from
 * DefaultDensityContext. It can also hold one CacheBlock.
 */
package com.raltevo.android.vhbuildertools.compose3;

import kotlin.jvm.functions.Function1;

public final class DensityWrapper implements androidx.compose.ui.unit.Density {
    public CacheBlock cache = null;
    public EagerStartPolicy context = DefaultDensityContext.Default;

    /**
     * Each call replaces any earlier cache with a new block and returns that block.
     */
    public final CacheBlock buildCache(Function1 function1) {
        this.cache = new CacheBlock(function1);
        return this.cache;
    }

    @Override // androidx.compose.ui.unit.Density
    public final float getFontScale() {
        return this.context.getDensity().getFontScale();
    }

    @Override // androidx.compose.ui.unit.Density
    public final float getDensity() {
        return this.context.getDensity().getDensity();
    }
}

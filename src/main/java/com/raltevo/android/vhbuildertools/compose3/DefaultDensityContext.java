/*
 * Singleton EagerStartPolicy that reports fixed defaults: SizeUtils.DEFAULT as the size, a
 * left-to-right layout direction, and a DensityImpl built from 1.0 and 1.0.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.geometry.SizeUtils;
import androidx.compose.ui.unit.LayoutDirection;

public final class DefaultDensityContext implements EagerStartPolicy {

    /**
     * Default is built before the static block runs. This does no harm, because each getter reads
     * the static fields at call time instead of copying them in the constructor.
     */
    public static final DefaultDensityContext Default = new DefaultDensityContext();
    public static final long DefaultSize;

    public static final LayoutDirection DefaultLayoutDirection;

    public static final com.raltevo.android.vhbuildertools.unit.DensityImpl DefaultDensity;

    private DefaultDensityContext() {
    }

    @Override // com.raltevo.android.vhbuildertools.compose3.EagerStartPolicy
    public final long getSize() {
        return DefaultSize;
    }

    @Override // com.raltevo.android.vhbuildertools.compose3.EagerStartPolicy
    public final androidx.compose.ui.unit.Density getDensity() {
        return DefaultDensity;
    }

    @Override // com.raltevo.android.vhbuildertools.compose3.EagerStartPolicy
    public final LayoutDirection getLayoutDirection() {
        return DefaultLayoutDirection;
    }

    static {
        SizeUtils.Companion.getClass();
        DefaultSize = SizeUtils.DEFAULT;
        DefaultLayoutDirection = LayoutDirection.Ltr;
        DefaultDensity = new com.raltevo.android.vhbuildertools.unit.DensityImpl(1.0f, 1.0f);
    }
}

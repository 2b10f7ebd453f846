package com.raltevo.android.vhbuildertools.compose3;

/**
 * Supplies the density, layout direction and packed size that a DensityWrapper reads from.
 */
public interface EagerStartPolicy {
    com.raltevo.android.vhbuildertools.dimension.Density getDensity();

    com.raltevo.android.vhbuildertools.dimension.LayoutDirection getLayoutDirection();

    long getSize();
}

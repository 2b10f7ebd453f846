/*
 * Source of a density, a layout direction, and a size held as a long.
 */
package com.raltevo.android.vhbuildertools.compose3;

public interface EagerStartPolicy {
    androidx.compose.ui.unit.Density getDensity();

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    long getSize();
}

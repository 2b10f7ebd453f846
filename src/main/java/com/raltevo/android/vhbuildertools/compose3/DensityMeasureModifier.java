/*
 * Marker interface that adds nothing to OnPlacedModifier.
 */
package com.raltevo.android.vhbuildertools.compose3;

import com.raltevo.android.vhbuildertools.node.OnPlacedModifier;

public interface DensityMeasureModifier extends OnPlacedModifier {
}

/*
 * Places a measured child according to mode. Modes 0 and any unknown value use placeRelative at
 * the origin, which mirrors in right-to-left layouts. Mode 2 uses place at the origin without
 * mirroring. Mode 1 offsets the child by its width and height difference.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    private val placeable: Placeable,
    private val mode: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    placeable.placeRelative(0, 0)
                }
                1 -> {
                    // Shifts the placeable by the difference of its half width and half height
                    val diffWidth = (placeable.width / 2) - (placeable.height / 2)
                    val diffHeight = (placeable.height / 2) - (placeable.width / 2)
                    placeable.place(-diffWidth, -diffHeight)
                }
                2 -> {
                    placeable.place(0, 0)
                }
                else -> {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}

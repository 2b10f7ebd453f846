@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.raltevo.android.vhbuildertools.bringintoview

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Brings the focused view into view by calculating its bounds and applying an offset.
 *
 * This suspending function retrieves the bounding box of the focused view within the root
 * layout, applies a vertical offset to it, and then instructs the provided
 * [BringIntoViewRequester] to bring this adjusted rectangle into view. When the offset is
 * not positive, no rectangle is passed and the whole view is brought into view.
 *
 * @param coordinates The [LayoutCoordinates] of the focused view, providing the bounds
 * of the view that needs to be brought into view.
 * @param yOffsetPx The vertical offset in pixels to be added to the bounds of the focused view.
 * @param bringIntoViewRequester The [BringIntoViewRequester] instance responsible for scrolling the view into position.
 */
internal suspend fun BringIntoViewCoroutine(coordinates: LayoutCoordinates, yOffsetPx: Float, bringIntoViewRequester: BringIntoViewRequester) {
    // Apply offset as captured by 'bringIntoViewModifier'
    val bounds = coordinates.boundsInRoot().run {
        // The offset moves both edges, so the height stays the same and the rectangle just shifts;
        // with a 40px offset, a 100..140 box becomes 140..180.
        Rect(
            left = left,
            top = top + yOffsetPx,
            right = right,
            bottom = bottom + yOffsetPx
        )
    }
    // With a zero or negative offset, null is passed so the requester uses the whole node's bounds
    // instead of the shifted rectangle.
    bringIntoViewRequester.bringIntoView(
        rect = if (yOffsetPx > 0) bounds else null
    )
}

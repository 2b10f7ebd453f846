/*
 * Measures what share of a laid-out element's area lies inside the view's visible window frame,
 * and treats half or more as visible. The shared BooleanRef keeps the last reported state, so the
 * callback runs with the identifier only when that state flips.
 */
package com.raltevo.android.vhbuildertools.uimodel

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.boundsInWindow
import kotlin.jvm.internal.Ref

/**
 * A function that observes the visibility of a view.
 *
 */
class ViewVisibilityObserver(
    private val view: View,
    private val visibility: Ref.BooleanRef,
    private val callback: (Int, Boolean) -> Unit,
    private val identifier: Int,
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        // A detached view, detached coordinates, zero area or an empty intersection all give 0,
        // which counts as not visible.
        val visibleFraction = if (view.isAttachedToWindow && coordinates.isAttached) {
            val size = coordinates.size
            // Area in pixels: height times width
            val totalArea = (size.height * coordinates.size.width).toFloat()
            if (totalArea != 0.0f) {
                val displayRect = Rect()
                view.getWindowVisibleDisplayFrame(displayRect)
                val boundsInWindow = coordinates.boundsInWindow()
                val visibleWindowBounds = displayRect.toComposeRect()
                // For example, a 100×200 element that meets the frame in a 100×100 area gives
                // 10000 / 20000 = 0.5, which counts as visible.
                val visibleRect = visibleWindowBounds.intersect(boundsInWindow)
                if (visibleRect.height <= 0f || visibleRect.width <= 0f) {
                    0.0f
                } else {
                    val visibleArea = visibleRect.height * visibleRect.width
                    visibleArea / totalArea
                }
            } else {
                0.0f
            }
        } else {
            0.0f
        }

        // Counts as visible once at least half of its area is inside the visible window frame
        val isCurrentlyVisible = visibleFraction >= 0.5f

        // A new BooleanRef starts false, so nothing is reported until the element first becomes
        // visible.
        if (isCurrentlyVisible != visibility.element) {
            visibility.element = isCurrentlyVisible
            callback(identifier, visibility.element)
        }
    }
}

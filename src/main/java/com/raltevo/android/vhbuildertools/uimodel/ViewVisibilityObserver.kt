package com.raltevo.android.vhbuildertools.uimodel

import android.graphics.Rect
import android.view.View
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
) : (com.raltevo.android.vhbuildertools.a3.a0) -> Unit {

    override fun invoke(coordinates: com.raltevo.android.vhbuildertools.a3.a0) {
        // A detached view, or a check on coordinates that fails, reports a fraction of zero.
        val visibleFraction = if (view.isAttachedToWindow && coordinates.k()) {
            val size = coordinates.p()
            // Packed size: low 32 bits hold the height, high 32 bits the width
            val totalArea = ((size and 0xffffffffL).toInt() * (coordinates.p() shr 32).toInt()).toFloat()
            // A zero-sized layout would divide by zero, so it counts as fully hidden.
            if (totalArea != 0.0f) {
                val displayRect = Rect()
                view.getWindowVisibleDisplayFrame(displayRect)
                val boundsInWindow = com.raltevo.android.vhbuildertools.a3.b0.b(coordinates)
                val visibleWindowBounds = com.raltevo.android.vhbuildertools.h2.q.M(displayRect)
                val visibleRect = visibleWindowBounds.g(boundsInWindow)
                // If the bounds do not overlap, the intersection has no positive extent and the
                // fraction stays at zero.
                if (visibleRect.d() <= 0f || visibleRect.f() <= 0f) {
                    0.0f
                } else {
                    val visibleArea = visibleRect.d() * visibleRect.f()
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

        // The callback fires only on a change of state. Because the flag starts false, a view that
        // is hidden at first sends no initial call.
        if (isCurrentlyVisible != visibility.element) {
            visibility.element = isCurrentlyVisible
            callback(identifier, visibility.element)
        }
    }
}

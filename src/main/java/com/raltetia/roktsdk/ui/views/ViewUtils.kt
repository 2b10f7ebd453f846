package com.raltetia.roktsdk.ui.views

import android.graphics.Rect
import android.view.View

/**
 * A ratio of 1.0 means any visible area smaller than the drawing area, even by one pixel, counts
 * as cut off.
 */
private const val COMPONENT_CUTOFF_THRESHOLD_RATIO = 1.0f

/**
 * Recursively check if the view and all its ancestors are visible (visibility = View.VISIBLE)
 * and fully opaque (alpha = 1.0)
 *
 * @return true if all the views in the hierarchy are visible
 */
fun View.isEffectivelyVisible(): Boolean =
    visibility == View.VISIBLE &&
        alpha == 1.0f &&
        ((parent as? View)?.isEffectivelyVisible() ?: true)

/**
 * Detect a view resized with `0 dp` and forced into view using constraints
 *
 * @return true if the view is mis-sized
 */
fun View.isLayoutMisSized(): Boolean {
    // This re-measures at the current exact width with an unconstrained height, so measuredHeight
    // becomes the height the content wants. It then lays out again at the same bounds.
    measureUnspecifiedAndLayout()
    val visibleArea = Rect().apply {
        getLocalVisibleRect(this)
    }

    // Height & Width of the view post measure and layout
    val measuredWidth = this.measuredWidth
    val measuredHeight = this.measuredHeight

    // Height & Width of the area visible on the screen
    val visibleWidth = visibleArea.width()
    // A view squeezed to 0 dp yet drawn by constraints shows a visible size that differs from this
    // content size.
    val visibleHeight = visibleArea.height()

    // If the measured height/width differ from what is visible on screen, layout is mis-sized
    return measuredHeight != visibleHeight || measuredWidth != visibleWidth
}

/**
 * Check to see if a view has been cut off (not fully visible).
 * Example use case:
 * When a view has been resized by some external force, but still intersects with the screen thus `View.isShown`
 * returns true.
 *
 * @return true if part of the view is cut off
 */
@Suppress("MagicNumber")
fun View.isViewCutOff(): Boolean {
    // A detached view has no meaningful visible rect, so it is reported as not cut off.
    if (!isAttachedToWindow) return false

    // Area of the view calculated using drawing rect
    val drawingRect = Rect()
    this.getDrawingRect(drawingRect)
    val drawingHeight = drawingRect.height()
    val drawingWidth = drawingRect.width()
    // For example, a 100x200 drawing rect gives an area of 20000.
    val areaOfDrawingRect = (drawingHeight * drawingWidth).toFloat()

    // Edge Case: When the drawing rect area is 0 view's width or height might have been set to 0.
    if (areaOfDrawingRect == 0.toFloat()) return false

    // Area of the visible rect
    val visibleRect = Rect()
    val isShown = this.getLocalVisibleRect(visibleRect)
    // A view with no on-screen part is reported as not cut off rather than as cut off.
    if (!isShown) return false

    val visibleHeight = visibleRect.height()
    val visibleWidth = visibleRect.width()
    // This is an Int area divided by a Float area, so the ratio is fractional. For example,
    // 100x150 visible over 100x200 gives 15000/20000 = 0.75, which is cut off.
    val areaOfVisibleRect = visibleHeight * visibleWidth

    // Using area to calculate the visible ratio
    val visibleRatio = areaOfVisibleRect / areaOfDrawingRect

    return visibleRatio < COMPONENT_CUTOFF_THRESHOLD_RATIO
}

private fun View.measureUnspecifiedAndLayout() {
    measure(
        View.MeasureSpec.makeMeasureSpec(this.measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(this.measuredHeight, View.MeasureSpec.UNSPECIFIED)
    )
    layout(this.left, this.top, this.right, this.bottom)
}

/*
 * Provides view helpers that convert between dp and pixels and apply margins. setMarginDp scales
 * each margin by the view context's density with rounding, so 3 dp at density 1.5 becomes 5 px. It
 * does nothing when the layout params are not margin params.
 */
package com.raltetia.roktsdk

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * Formula to convert dp to pixels
 */
private fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    resources.displayMetrics
).roundToInt()

/**
 * Remeasures at the current measured width but with unconstrained height, then lays out at the
 * existing bounds, so it relies on an earlier measure pass.
 */
private fun View.measureUnspecifiedAndLayout() {
    val width = measuredWidth
    val height = measuredHeight
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED)
    )
    layout(left, top, right, bottom)
}

/**
 * Uses the system density rather than a view context and truncates, so 5 px at density 2.0 gives 2
 * dp.
 */
private fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

fun View.setMarginDp(start: Int, top: Int, end: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.marginStart = context.dpToPx(start)
        params.topMargin = context.dpToPx(top)
        params.marginEnd = context.dpToPx(end)
        params.bottomMargin = context.dpToPx(bottom)
        // Assigning the params back through the setter makes the view request a new layout with
        // the changed margins.
        layoutParams = params
    }
}

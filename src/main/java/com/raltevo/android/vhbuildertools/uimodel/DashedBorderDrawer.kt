package com.raltevo.android.vhbuildertools.uimodel

import android.graphics.DashPathEffect
import com.raltevo.android.vhbuildertools.c3.n0
import com.raltevo.android.vhbuildertools.h4.w
import com.raltevo.android.vhbuildertools.k2.l
import com.raltevo.android.vhbuildertools.draw.c
import com.raltevo.android.vhbuildertools.draw.g
import com.raltevo.android.vhbuildertools.draw.k

/**
 * Draws the content, then a dashed rounded border over it.
 * @param strokeWidthPx The stroke width in pixels
 * @param cornerRadiusPx The corner radius in pixels
 * @param color The color of the border
 */
class DashedBorderDrawer(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Long
) : (c) -> Unit {
    /**
     * The drawing order is fixed: content first, then the border, so the border is never hidden by
     * the content.
     */
    override fun invoke(canvas: c) {
        val scope = canvas as n0
        scope.a()
        // The dash pattern is 10 px on, 10 px off, starting at phase 0.
        val stroke = k(width = strokeWidthPx, pathEffect = l(DashPathEffect(floatArrayOf(10f, 10f), 0f)))
        // The same radius on both axes gives circular corners.
        val rx = cornerRadiusPx
        val ry = cornerRadiusPx
        // 230 marks the parameters left at their defaults
        g.y0(scope, color, 0L, w.b(rx, ry), stroke, 230)
    }
}

/*
 * Paints one rectangle in the given color behind the drawing area, grown on every side by spread
 * and moved by the offsets, with a BlurMaskFilter only when blurRadius calls for one. Painting
 * happens under a clip to the area's own bounds, placed between drawContext.a().f() and a j3.z.z
 * call with the size saved earlier.
 */
package com.raltevo.android.vhbuildertools.uimodel

import android.graphics.BlurMaskFilter

/**
 * A function that draws the shadow behind the composable.
 *
 */
class DrawShadowBehind(
    private val spread: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val color: Long,
    private val blurRadius: Float,
) : (com.raltevo.android.vhbuildertools.m2.g) -> Unit {

    override fun invoke(drawScope: com.raltevo.android.vhbuildertools.m2.g) {
        val canvas = drawScope.g0().a()
        val paint = com.raltevo.android.vhbuildertools.k2.i()
        val expansion = drawScope.f0(spread)
        // Edges grow by the spread on both sides and move by the offset. If f0 gives 4 for spread
        // and 2 for offsetX, and e of the size is 100, then left is -2 and right is 106.
        val inflateLeft = - expansion + drawScope.f0(offsetX)
        val inflateTop = - expansion + drawScope.f0(offsetY)
        val inflateRight = com.raltevo.android.vhbuildertools.j2.g.e(drawScope.e()) + expansion + drawScope.f0(offsetX)
        val inflateBottom = com.raltevo.android.vhbuildertools.j2.g.c(drawScope.e()) + expansion + drawScope.f0(offsetY)

        with(paint.a) {
            color = com.raltevo.android.vhbuildertools.k2.g0.i(this@DrawShadowBehind.color)
            // A BlurMaskFilter is set only when e4.e.b(blurRadius, 0f) is false; otherwise nothing
            // blurs the rectangle.
            if (!com.raltevo.android.vhbuildertools.e4.e.b(blurRadius, 0f)) {
                maskFilter = BlurMaskFilter(
                    drawScope.f0(blurRadius), BlurMaskFilter.Blur.NORMAL
                )
            }
        }
        val width = com.raltevo.android.vhbuildertools.j2.g.e(drawScope.e())
        val height = com.raltevo.android.vhbuildertools.j2.g.c(drawScope.e())

        // Clip op 0 cuts the composable's own bounds out, so only the shadow outside them is drawn
        val clipOp = 0

        val drawContext = drawScope.g0()
        val previousSize = drawContext.e()
        drawContext.a().f()
        // The finally block hands previousSize to j3.z.z even if clipping or drawing throws, so
        // the call paired with f() is never skipped.
        try {
            drawContext.a.a(0.0f, 0.0f, width, height, clipOp)
            canvas.p(inflateLeft, inflateTop, inflateRight, inflateBottom, paint)
        } finally {
            com.raltevo.android.vhbuildertools.j3.z.z(drawContext, previousSize)
        }
    }
}

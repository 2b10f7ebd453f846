package com.raltevo.android.vhbuildertools.g2

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import com.raltevo.android.vhbuildertools.dimension.m

/**
 * Drag shadow whose pixel size comes from [b] and whose content is drawn by the block [c].
 */
class a(
    @JvmField val a: com.raltevo.android.vhbuildertools.e4.b,
    @JvmField val b: Long,
    @JvmField val c: com.raltevo.android.vhbuildertools.m2.g.() -> Unit
) : View.DragShadowBuilder() {

    /**
     * Integer division sets the touch point, so a 201 by 100 px shadow is held at (100, 50).
     */
    override fun onProvideShadowMetrics(shadowSize: Point, touchPoint: Point) {
        // Size of the shadow in whole pixels, converted with the density [a]
        val widthPx = a.m0(a.V(com.raltevo.android.vhbuildertools.j2.g.e(b)))
        val heightPx = a.m0(a.V(com.raltevo.android.vhbuildertools.j2.g.c(b)))

        // Report the size of the shadow back to the framework
        shadowSize.set(widthPx, heightPx)

        // Center the shadow on the user's finger (50% x, 50% y)
        touchPoint.set(widthPx / 2, heightPx / 2)
    }

    /**
     * Draws [c] into a canvas wrapping the framework one, sized to [b] and always laid out left to
     * right.
     */
    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = com.raltevo.android.vhbuildertools.m2.a()
        val layoutDirection = m.Ltr
        val androidCanvas = com.raltevo.android.vhbuildertools.k2.d()
        androidCanvas.a = canvas

        // Point the draw scope at the given canvas for this draw only, then restore its previous parameters
        val params = drawScope.I
        val previousDensity = params.a
        val previousLayoutDirection = params.b
        val previousCanvas = params.c
        val previousSize = params.d
        params.a = a
        params.b = layoutDirection
        params.c = androidCanvas
        params.d = b
        androidCanvas.f()
        c.invoke(drawScope)
        androidCanvas.n()
        // The saved values are put back after the block, so the scope's parameters end as they
        // were before this draw.
        params.a = previousDensity
        params.b = previousLayoutDirection
        params.c = previousCanvas
        params.d = previousSize
    }
}

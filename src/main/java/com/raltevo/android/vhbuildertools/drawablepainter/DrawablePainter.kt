/*
 * Draws an Android Drawable through the painter base type and turns the drawable's invalidations
 * into state changes. DrawableCallback writes the alpha counter and the size state. i reads the
 * counter and h reads size, so an invalidation leads to a redraw and a changed intrinsic size to a
 * new reported size. d attaches the callback, shows the drawable and starts any animation; c
 * undoes those steps, and b does the same as c.
 */
package com.raltevo.android.vhbuildertools.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.raltevo.android.vhbuildertools.dimension.m
import com.raltevo.android.vhbuildertools.j2.g
import com.raltevo.android.vhbuildertools.k2.f0
import com.raltevo.android.vhbuildertools.r1.d3
import kotlin.math.roundToInt

/**
 * A painter which draws an Android [Drawable].
 */
internal class DrawablePainter(
    val drawable: Drawable
) : com.raltevo.android.vhbuildertools.p2.c(), d3 {
    // Bumped by the callback on every invalidation of the drawable
    internal var alpha by mutableStateOf(0)
    internal var size by mutableStateOf(drawable.intrinsicSize)
    /**
     * Drawable holds its callback only through a weak reference, so this field keeps the single
     * instance reachable while it is attached.
     */
    private val callback by lazy { DrawableCallback(this) }

    init {
        // Use the drawable's intrinsic size as its bounds when it has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun a(alpha: Float): Boolean {
        // Scales 0..1 to 0..255 and clamps the result. For example, 0.5 gives 127.5, which rounds
        // to 128, and 1.2 gives 306, which is clamped to 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0 , 255)
        return true
    }

    override fun b() {
        c()
    }

    override fun c() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun d() {
        // The callback is set before setVisible and start, so any invalidations those calls
        // trigger already reach the painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun e(colorFilter: f0?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: m) {
        drawable.layoutDirection = when (layoutDirection) {
            m.Ltr -> android.util.LayoutDirection.LTR
            m.Rtl -> android.util.LayoutDirection.RTL
        }
    }

    override fun h(): Long = size.a

    override fun i(drawScope: com.raltevo.android.vhbuildertools.m2.g) {
        val canvas = drawScope.g0().a()
        // Reading the counter makes each invalidation of the drawable redraw it
        alpha
        // Bounds follow the draw area on every draw, replacing any intrinsic bounds set in init.
        drawable.setBounds(0, 0, g.e(drawScope.e()).roundToInt(), g.c(drawScope.e()).roundToInt())
        try {
            canvas.f()
            drawable.draw(com.raltevo.android.vhbuildertools.k2.e.a(canvas))
        } finally {
            canvas.n()
        }
    }

}

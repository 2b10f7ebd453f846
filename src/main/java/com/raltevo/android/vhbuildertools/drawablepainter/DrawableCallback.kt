/*
 * Forwards a drawable's callbacks to its painter: each invalidation bumps the painter's counter
 * and refreshes its size, and animation frames are posted to or removed from mainHandler.
 */
package com.raltevo.android.vhbuildertools.drawablepainter

import android.graphics.drawable.Drawable

/**
 * Implementation of [android.graphics.drawable.Drawable.Callback] which redirects calls to the
 * given [DrawablePainter]
 */
internal class DrawableCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.alpha += 1
        painter.size = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // `when` is an uptime-based time, which is the time base postAtTime expects.
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}

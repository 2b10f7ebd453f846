package com.raltevo.android.vhbuildertools.listeners

import android.content.Context

import com.raltevo.android.vhbuildertools.progress.ProgressSpinnerDrawable
import com.raltevo.android.vhbuildertools.resources3.ColorIds

object SpinnerFactory {

    /**
     * Builds a single-colour spinner that is already running. The radius and stroke are applied to
     * both the ring and its paint before start().
     */
    fun create(context: Context, centerRadius: Float, strokeWidth: Float): ProgressSpinnerDrawable {
        val it = ProgressSpinnerDrawable(context)
        it.apply {
            ring.centerRadius = centerRadius
            invalidateSelf()
            ring.strokeWidth = strokeWidth
            ring.paint.strokeWidth = strokeWidth
            invalidateSelf()
            // There is only one colour, so index 0 is the only valid index.
            ring.colors = intArrayOf(context.getColor(ColorIds.nb_grey_300))
            ring.setColorIndex(0)
            ring.setColorIndex(0)
            invalidateSelf()
            start()
        }
        return it
    }

    fun createDefault(context: Context): ProgressSpinnerDrawable {
        // The default size is a 30 radius with a 5 stroke.
        return create(context, 30f, 5f)
    }
}

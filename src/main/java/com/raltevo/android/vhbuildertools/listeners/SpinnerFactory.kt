package com.raltevo.android.vhbuildertools.listeners

import android.content.Context

import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.raltevo.android.vhbuildertools.resources3.ColorIds

object SpinnerFactory {

    /**
     * Builds a single-colour spinner that is already running. The radius and stroke (ring and
     * paint) are applied before start().
     */
    fun create(context: Context, centerRadius: Float, strokeWidth: Float): CircularProgressDrawable {
        val spinner = CircularProgressDrawable(context)
        spinner.apply {
            this.centerRadius = centerRadius
            this.strokeWidth = strokeWidth
            // There is only one colour, so index 0 is the only valid index.
            setColorSchemeColors(context.getColor(ColorIds.nb_grey_300))
            start()
        }
        return spinner
    }

    fun createDefault(context: Context): CircularProgressDrawable {
        // The default size is a 30 radius with a 5 stroke.
        return create(context, 30f, 5f)
    }
}

/*
 * Wraps a draw callback that takes an untyped scope and casts it to the scope its mode needs, so a
 * caller passing the wrong scope fails with a ClassCastException.
 */
package com.raltevo.android.vhbuildertools.description

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

// Mode 0 fades the drawn content with the brush; any other mode fills a circle with it.
class DrawLambda(
    private val brush: Brush,
    private val mode: Int,
) : Function1<Any, Unit> {
    override fun invoke(draw: Any) {
        when (mode) {
            0 -> {
                val drawScope = draw as ContentDrawScope
                drawScope.drawContent()
                // DstIn keeps the already drawn content only where the brush is opaque.
                drawScope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
            }
            else -> {
                val drawScope = draw as DrawScope
                // The radius is half the shorter side, so a 100×60 area gets a circle of radius
                // 30, centred.
                drawScope.drawCircle(
                    brush = brush,
                    radius = drawScope.size.minDimension / 2f,
                    center = drawScope.center,
                    alpha = 1f,
                    style = Fill,
                    blendMode = DrawScope.DefaultBlendMode
                )
            }
        }
    }
}

/*
 * Draws a rounded-rectangle outline over a composable's own content, converting the given stroke
 * width and corner radius from Dp to pixels with the current screen density.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.BorderModifierLambda(
    color: Color,
    strokeWidth: Dp,
    cornerRadiusDp: Dp
): Modifier = composed {
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val cornerRadiusPx = with(density) { cornerRadiusDp.toPx() }

    this.then(
        Modifier.drawWithCache {
            onDrawWithContent {
                // Content is drawn first so the stroke lands on top of it instead of being covered
                // by it.
                drawContent()
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(cornerRadiusPx),
                    style = Stroke(width = strokeWidthPx)
                )
            }
        }
    )
}

/*
 * Builds a Compose modifier that draws a border. It converts the dp stroke widths and corner
 * radius to pixels and passes them, with the color and an optional dash effect, to
 * StrokeCacheDrawLambda inside drawWithCache.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

public class DashedStrokeModifier(
    private val strokeWidths: List<Float>,
    private val strokeStyle: SignalMarker,
    private val cornerRadiusDp: Float,
    private val color: Long
) {
    @Composable
    public operator fun Modifier.invoke(): Modifier {
        val density = LocalDensity.current
        // Uses the current screen density, so at density 2 a width of 1.5 becomes 3px; this is why
        // invoke must run inside a composition.
        val strokeWidthsPx = strokeWidths.map { with(density) { it.dp.toPx() } }
        val cornerRadiusPx = with(density) { cornerRadiusDp.dp.toPx() }
        // 10px dashes separated by 10px gaps
        val pathEffect: PathEffect? = if (strokeStyle != NoneSignal) {
            PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        } else {
            null
        }
        return this.then(
            Modifier.drawWithCache(StrokeCacheDrawLambda(strokeWidthsPx, color, cornerRadiusPx, pathEffect))
        )
    }
}

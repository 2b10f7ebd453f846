/*
 * Draws a 24dp circle filled with a brush chosen by how many colours are given. The brush and the
 * draw block are each built once inside remember, and the draw block fills the whole circle with
 * that brush.
 */
package com.raltevo.android.vhbuildertools.filter2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Composable
fun ColourSwatch(colours: List<Color>) {
    val brush = remember {
        // Exactly two colours fade top to bottom; more than two sweep round the centre; fewer than
        // two fade from white, so a single red becomes white-to-red.
        when {
            colours.size == 2 -> Brush.verticalGradient(colours)
            // Repeat the first colour so the sweep closes without a seam
            colours.size > 2 -> Brush.sweepGradient(colours + colours.first())
            else -> Brush.verticalGradient(listOf(Color.White) + colours)
        }
    }

    Canvas(
        modifier = Modifier.size(24.dp),
        onDraw = remember<DrawScope.() -> Unit> {
            { drawCircle(brush) }
        }
    )
}

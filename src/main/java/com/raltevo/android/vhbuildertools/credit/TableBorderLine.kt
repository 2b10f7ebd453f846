package com.raltevo.android.vhbuildertools.credit

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette

/**
 * One border line of an HTML table's cells (IndexedCallback kinds 4, 5 and 6): kind 4 the top
 * edge, 5 the left edge, 6 the bottom edge.
 */
class TableBorderLine(@JvmField val kind: Int) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            4 -> {
                // Line along the top edge
                // Kinds 4, 5 and 6 differ only in their end points; each line is 2 dp wide,
                // converted with this scope's density, so at density 2.0 it is 4 px.
                with(drawScope) {
                    // Because the stroke is centred on the edge, half of its width falls outside
                    // the drawing bounds and may be clipped.
                    drawLine(
                        color = ColorPalette.background,
                        start = Offset(0.0f, 0.0f),
                        end = Offset(size.width, 0.0f),
                        strokeWidth = 2.dp.toPx(),
                    )
                }
            }
            5 -> {
                // Line along the left edge
                with(drawScope) {
                    drawLine(
                        color = ColorPalette.background,
                        start = Offset(0.0f, 0.0f),
                        end = Offset(0.0f, size.height),
                        strokeWidth = 2.dp.toPx(),
                    )
                }
            }
            else -> {
                // Line along the bottom edge
                with(drawScope) {
                    drawLine(
                        color = ColorPalette.background,
                        start = Offset(0.0f, size.height),
                        end = Offset(size.width, size.height),
                        strokeWidth = 2.dp.toPx(),
                    )
                }
            }
        }
    }
}

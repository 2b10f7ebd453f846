/*
 * Sizes a single child to one of two fixed widths and places it at the origin through
 * PlacementBlock mode 0. The choice depends only on the child's maximum intrinsic width.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class CenteredLayoutMeasure(
    private val padding: Dp
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(layoutScope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        // For example, maxWidth 1000px and padding 40px give (1000 - 40) / 2 = 480. A 300px child
        // then gets 480, and a 600px child gets 1000.
        val contentWidthLimit = (maxWidth - with(layoutScope) { padding.toPx() }.toInt()) / 2

        // Content that fits into half of the remaining width gets exactly that width, otherwise the full width
        val childWidth = measurable.maxIntrinsicWidth(0)
        var width = maxWidth
        if (childWidth <= contentWidthLimit) {
            width = contentWidthLimit
        }

        // Setting both min and max forces the child to exactly this width, whatever its own
        // preference.
        val measureConstraints = constraints.copy(minWidth = width, maxWidth = width)
        val placeable = measurable.measure(measureConstraints)

        return layoutScope.layout(placeable.width, placeable.height, placementBlock = PlacementBlock(placeable, 0))
    }
}

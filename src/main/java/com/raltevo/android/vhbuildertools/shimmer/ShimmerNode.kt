/*
 * Modifier node that, while ShimmerEnabledLocal is true, replaces its content with a rounded
 * placeholder and sweeps a tilted translucent band across it. onPlaced builds the band's brush and
 * parallelogram path from the node's position in the root, stores the root size and requests a
 * redraw. draw then shifts that path sideways by the root width times ShimmerAlphaLocal. The
 * geometry is measured against the root, so bands on separate nodes form one continuous diagonal
 * stripe. When shimmer is disabled, the node only draws its content.
 */
package com.raltevo.android.vhbuildertools.shimmer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class ShimmerNode(
    private val cornerRadius: Dp = 4.dp,
) : Modifier.Node(),
    DrawModifierNode,
    LayoutAwareModifierNode,
    CompositionLocalConsumerModifierNode {
    /**
     * tan of -15° is about -0.268, so each point of the band lies further left the lower it sits
     * in the root.
     */
    private val angleRadians = Math.toRadians(-15.0).toFloat()
    private val gradientLength = 480f
    private var rootSize = IntSize.Zero
    private var gradientBrush: Brush = Brush.linearGradient(emptyList<Color>())
    private var outlinePath = Path()

    override fun onPlaced(coordinates: LayoutCoordinates) {
        val positionInRoot = coordinates.positionInRoot()
        val height = coordinates.size.height
        // The slanted band is laid out relative to the root so that neighbouring nodes shimmer in line.
        val outlineCenterX = (positionInRoot.y + height / 2) * tan(angleRadians) - positionInRoot.x
        // The centre sits at half the node's height, on the slant line through the root origin,
        // converted to local x by subtracting the node's root x.
        val center = Offset(outlineCenterX, height.toFloat() / 2.0f)
        val halfLength = gradientLength / 2.0f
        // The gradient axis (cos, -sin) is perpendicular to the slanted edges, because its dot
        // product with the edge direction (tan, 1) is zero. The ends lie 240 px on either side of
        // the centre, so colour fades from transparent to 50% colour05 and back across the band.
        val offsetFocal = center + Offset(-(cos(angleRadians) * halfLength), sin(angleRadians) * halfLength)
        val offsetGradient = center + Offset(cos(angleRadians) * halfLength, -(sin(angleRadians) * halfLength))
        // Kept for draw, which scales the animation progress by the root width.
        rootSize = coordinates.findRootCoordinates().size
        gradientBrush = Brush.linearGradient(
            0f to Color.Transparent,
            0.5f to Color(ColorPalette.color05.toULong()).copy(alpha = 0.5f),
            1.0f to Color.Transparent,
            start = offsetFocal,
            end = offsetGradient,
            tileMode = TileMode.Clamp,
        )

        // Parallelogram of width [gradientLength] covering the node's height, tilted by [angleRadians].
        outlinePath = Path().apply {
            // The top edge spans halfLength on each side of the slant line at the node's top, and
            // the bottom edge does the same at its bottom. For a node at root (100, 200), the
            // top-left x is about 200 × -0.268 − 100 − 240 = −393.6.
            moveTo(positionInRoot.y * tan(angleRadians) - positionInRoot.x - halfLength, 0f)
            relativeLineTo(gradientLength, 0f)
            lineTo(
                (positionInRoot.y + height) * tan(angleRadians) - positionInRoot.x + halfLength,
                height.toFloat(),
            )
            relativeLineTo(-gradientLength, 0f)
            close()
        }
        // Placement is the only place the geometry changes, so a redraw is requested to use the
        // new brush and path.
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() {
        // drawContent is not called in this branch, so the real content stays hidden while
        // shimmering.
        if (currentValueOf(ShimmerEnabledLocal)) {
            val cornerRadiusPx = with(currentValueOf(LocalDensity)) { cornerRadius.toPx() }
            drawRoundRect(
                Color(ColorPalette.color04.toULong()),
                size = size,
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
            )
            // For a root 1080 px wide, progress moves the band from -108 px to 1728 px; at
            // progress 0.5 it is shifted 540 px.
            val offsetX = rootSize.width * currentValueOf(ShimmerAlphaLocal)

            translate(left = offsetX) {
                drawPath(outlinePath, gradientBrush)
            }
        } else {
            drawContent()
        }
    }
}

/*
 * Turns a multi-touch pointer stream into pinch zoom, pan and rotation held in shared Compose
 * state, and decides whether the enclosing scroll may run. collect waits for a first press and
 * then handles each pointer event until no pointer is pressed. For each event it multiplies
 * targetScale by the pinch ratio, and it resets everything once zoomed to 1 or below. Otherwise it
 * adds the centroid movement to the offsets, adds rotation while the pinch spreads, and clamps the
 * horizontal offset to the zoomed width.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.withSign

class ZoomGestureCollector(
    private val scrollEnabled: MutableState<Boolean>,
    private val screenWidthPx: Float,
    private val scale: State<Float>,
    private val targetScale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val rotationState: MutableFloatState
) {

    suspend fun AwaitPointerEventScope.collect() {
        awaitFirstDown()
        do {
            val event = awaitPointerEvent()
            val source = event.changes
            val now = event.calculateCentroidSize(true)
            val prev = event.calculateCentroidSize(false)
            // Ratio of pointer spread now to before; a single pointer has spread 0 and gives a
            // neutral 1. For example, a spread going from 100 to 120 gives 1.2.
            val zoom = if (now == 0f || prev == 0f) 1f else now / prev
            targetScale.floatValue *= zoom
            // An Unspecified centroid, when no pointer is pressed, gives no pan instead of a
            // subtraction involving Unspecified.
            val centroidDelta = event.calculateCentroid(true)
                .takeIf { it != Offset.Unspecified }
                ?.minus(event.calculateCentroid(false))
                ?: Offset.Zero
            val scale = targetScale.floatValue
            // At or below 1x the view is reset and scrolling is handed back.
            if (scale <= 1f) {
                offsetX.floatValue = 1f
                offsetY.floatValue = 1f
                targetScale.floatValue = 1f
                scrollEnabled.value = true
            } else {
                offsetX.floatValue += centroidDelta.x
                offsetY.floatValue += centroidDelta.y
                if (zoom > 1f) {
                    scrollEnabled.value = false

                    fun angleOf(offset: Offset): Float {
                        val angleRad = atan2(offset.y.toDouble(), offset.x.toDouble())
                        return angleRad.toFloat() * (180f / Math.PI.toFloat())
                    }

                    // Rotation uses only pointers pressed in both frames and needs at least two of
                    // them. Each pointer's angle change around the centroid is weighted by its
                    // mean distance from it.
                    rotationState.floatValue += source
                        .filter { it.pressed && it.previousPressed }
                        .let { changes ->
                            if (changes.size >= 2) {
                                val center = event.calculateCentroid(true)
                                val previousCenter = event.calculateCentroid(false)
                                val (totalAngle, totalWeight) = changes.fold(0f to 0f) { (angle, weight), touch ->
                                    val currentPosition = touch.position - center
                                    val previousPosition = touch.previousPosition - previousCenter
                                    val angleDiff = angleOf(currentPosition) - angleOf(previousPosition)
                                    val currentWeight = (currentPosition + previousPosition).getDistance() / 2f
                                    // Wraps across the ±180 seam; for example, moving from 179 to
                                    // -179 reads as -358 and becomes 2 degrees.
                                    val adjustedAngle = when {
                                        angleDiff > 180f -> angleDiff - 360f
                                        angleDiff < -180f -> angleDiff + 360f
                                        else -> angleDiff
                                    }
                                    angle + (adjustedAngle * currentWeight) to weight + currentWeight
                                }
                                if (totalWeight != 0f) totalAngle / totalWeight else 0f
                            } else 0f
                        }
                }
                // Uses the scale state, not targetScale, for the zoomed width. For example, scale
                // 2 on 1000 px gives 2000 px, so remainingX is 1000 minus twice |offsetX| and the
                // offset may reach ±500.
                val scaleX = this@ZoomGestureCollector.scale.value * screenWidthPx
                val remainingX = scaleX - screenWidthPx - abs(offsetX.floatValue) * 2
                // Scrolling is allowed only once the pan has reached or passed a horizontal edge.
                scrollEnabled.value = remainingX <= 0f
                // Past an edge, the offset is pinned to that edge, and when there is horizontal
                // movement this event's vertical pan is undone too.
                if (remainingX < 0f) {
                    val maxOffsetX = (scaleX - screenWidthPx) / 2f
                    offsetX.floatValue = maxOffsetX.withSign(offsetX.floatValue)
                    // check pan to left or right
                    if (centroidDelta.x != 0f) offsetY.floatValue -= centroidDelta.y
                }
            }
        } while (source.any { it.pressed })
    }
}

/*
 * Supplies an Int transition spec that ignores the segment and always returns a tween lasting the
 * fixed duration in milliseconds given at construction, whatever states the transition moves
 * between.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/** Transition spec providing animation tweens based on duration */
class DurationAnimation(
    private val duration: Int,
) : @Composable (Transition.Segment<*>) -> FiniteAnimationSpec<Int> {

    @Composable
    override fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Int> {
        return tween(
            durationMillis = duration
        )
    }

}

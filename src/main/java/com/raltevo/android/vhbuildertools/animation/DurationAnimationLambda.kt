/*
 * Wraps a fixed duration so it can be called like a composable that returns a tween of that
 * length, whatever transition segment it is given.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

class DurationAnimationLambda(private val duration: Int) {
    @Composable
    operator fun <T> invoke(
        segment: Transition.Segment<*>,
    ): FiniteAnimationSpec<T> {
        return tween(duration)
    }
}

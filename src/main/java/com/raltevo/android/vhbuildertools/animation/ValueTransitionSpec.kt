/*
 * Transition spec that ignores the segment and always gives a tween over the given duration.
 * Unlike DpTransitionSpec, it never snaps.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class ValueTransitionSpec(
    private val duration: Int
): Lambda<AnimationSpec<Dp>>(3), Function3<Transition.Segment<*>, Composer?, Int, AnimationSpec<Dp>> {

    override fun invoke(
        segment: Transition.Segment<*>,
        composer: Composer?,
        changed: Int
    ): AnimationSpec<Dp> {
        // A duration of 0 makes the value change at once.
        return tween(durationMillis = duration)
    }
}

/*
 * Float counterpart of the color spec lambda: each call returns a tween of the captured duration
 * in milliseconds, built inside a replaceable group, with the transition segment unused.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class FloatAnimationSpecLambda(private val duration: Int) : Lambda<FiniteAnimationSpec<Float>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<Float>> {

    override fun invoke(segment: Transition.Segment<*>, composer: Composer, flags: Int): FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(1256027517)
        val spec = tween<Float>(this.duration)
        composer.endReplaceGroup()
        return spec
    }
}

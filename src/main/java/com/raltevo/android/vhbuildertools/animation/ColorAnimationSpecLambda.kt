/*
 * Supplies the color animation spec for a Transition: every call returns a tween lasting the
 * captured duration in milliseconds with the default easing, and ignores the segment and flags
 * arguments.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ColorAnimationSpecLambda(private val duration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.graphics.Color>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.graphics.Color>> {

    override fun invoke(segment: Transition.Segment<*>, composer: Composer, flags: Int): FiniteAnimationSpec<androidx.compose.ui.graphics.Color> {
        composer.startReplaceableGroup(-1022301074)
        // A duration of 0 gives a spec that reaches the target value at once.
        val spec = androidx.compose.animation.core.tween<androidx.compose.ui.graphics.Color>(this.duration)
        composer.endReplaceGroup()
        return spec
    }
}

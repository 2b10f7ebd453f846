/*
 * Supplies a tween animation spec for Dp values that lasts duration milliseconds. It is a
 * three-argument function taking a transition segment, a composer and change flags, and it ignores
 * both the segment and the flags. As a result, every state change animates with the same duration,
 * using tween's default easing and no delay.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FiniteAnimationSpec
import kotlin.jvm.internal.Lambda

@Suppress("PrivateComposeModifier")
class DpDurationSpecLambda(private val duration: Int) :
    Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3),
    Function3<androidx.compose.animation.core.Transition.Segment<*>, androidx.compose.runtime.Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {

    @Suppress("ComplexMethod")
    override fun invoke(
        scope: androidx.compose.animation.core.Transition.Segment<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        // The spec is built inside its own replaceable group, which is closed before returning so
        // that the composer's groups stay balanced.
        composer.startReplaceableGroup(1208105730)
        androidx.compose.runtime.tooling.LocalInspectionTables
        val spec = tween<androidx.compose.ui.unit.Dp>(duration)
        composer.endReplaceGroup()
        return spec
    }
}

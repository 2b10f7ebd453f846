/*
 * Supplies a tween animation spec for Int values that lasts duration milliseconds. It takes a
 * transition segment, a composer and change flags, and it ignores both the segment and the flags,
 * so every transition uses the same timing with tween's default easing.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import kotlin.jvm.internal.Lambda

@Suppress("PrivateComposeModifier")
class IntDurationSpecLambda(private val duration: Int) :
    Lambda<FiniteAnimationSpec<Int>>(3),
    Function3<androidx.compose.animation.core.Transition.Segment<*>, androidx.compose.runtime.Composer, Int, FiniteAnimationSpec<Int>> {

    @Suppress("ComplexMethod")
    override fun invoke(
        scope: androidx.compose.animation.core.Transition.Segment<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): FiniteAnimationSpec<Int> {
        // The replaceable group opened here is closed before the spec is returned, which keeps the
        // composer's group structure balanced.
        composer.startReplaceableGroup(295650860)
        androidx.compose.runtime.tooling.LocalInspectionTables
        val spec = androidx.compose.animation.core.tween<Int>(duration)
        composer.endReplaceGroup()
        return spec
    }
}

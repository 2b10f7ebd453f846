/*
 * Gives every transition segment the same float tween, whatever states the segment moves between,
 * with the length captured at construction.
 */
package com.raltevo.android.vhbuildertools.animation

class AnimateValueSpecLambda(
    private val duration: Int
) : (androidx.compose.animation.core.Transition.Segment<*>, androidx.compose.runtime.Composer, Int) -> androidx.compose.animation.core.FiniteAnimationSpec<Float> {
    override fun invoke(
        animateValue: androidx.compose.animation.core.Transition.Segment<*>,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ): androidx.compose.animation.core.FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(-1832182852)
        // tween reads duration as milliseconds and uses its default easing.
        val spec: androidx.compose.animation.core.FiniteAnimationSpec<Float> = androidx.compose.animation.core.tween<Float>(duration)
        composer.endReplaceGroup()
        return spec
    }
}

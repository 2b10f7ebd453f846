/*
 * Supplies the Dp animation spec for a transition. invoke ignores the segment and the changed
 * flags and returns a tween lasting duration milliseconds, built inside its own replaceable group.
 */
package com.raltevo.android.vhbuildertools.animation

class DpAnimationSpecLambda(private val duration: Int) :
    Function3<androidx.compose.animation.core.Transition.Segment<*>, androidx.compose.runtime.Composer, Int, androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(
        animateDp: androidx.compose.animation.core.Transition.Segment<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        composer.startReplaceableGroup(2033835553)
        // Tween spec with the given duration and default delay and easing
        val spec = androidx.compose.animation.core.tween<androidx.compose.ui.unit.Dp>(duration)
        composer.endReplaceGroup()
        return spec
    }
}

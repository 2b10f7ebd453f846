/*
 * Chooses the float animation spec for a transition segment from the component's height settings.
 * It is instant when only fixed or percentage heights are set, and otherwise a tween of the
 * captured duration.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

class TransitionFloatSpecLambda(
    private val transitionUiModel: ModifierPropertiesUiModel?,
    private val duration: Int
) : (androidx.compose.animation.core.Transition.Segment<*>, androidx.compose.runtime.Composer, Int) -> androidx.compose.animation.core.FiniteAnimationSpec<Float> {
    override fun invoke(
        animateFloat: androidx.compose.animation.core.Transition.Segment<*>,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ): androidx.compose.animation.core.FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(-1253756853)
        // No animation when only a fixed or percentage height is set
        val spec = if (transitionUiModel?.height == null && (transitionUiModel?.fixedHeight != null || transitionUiModel?.percentHeight != null)) {
            // Zero length, so the value jumps straight to its target; for example, height null
            // with fixedHeight set lands here.
            androidx.compose.animation.core.tween<Float>(0)
        } else {
            // Also reached when transitionUiModel is null, since every safe call then yields null
            // and the fixed-or-percent check fails.
            androidx.compose.animation.core.tween<Float>(duration)
        }
        composer.endReplaceGroup()
        return spec
    }
}

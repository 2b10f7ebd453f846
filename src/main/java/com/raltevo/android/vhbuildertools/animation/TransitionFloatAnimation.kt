/*
 * Supplies a Float transition spec chosen from the modifier model. Heights given as a value or a
 * fixed height, without a percentage height, get a zero-length tween so the change snaps. Every
 * other case, including a null model, uses the given duration.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

/** Transition spec providing animation tweens based on transition model */
class TransitionFloatAnimation(
    private val transitionUiModel: ModifierPropertiesUiModel?,
    private val duration: Int,
) : @Composable (Transition.Segment<*>) -> FiniteAnimationSpec<Float> {

    @Composable
    override fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Float> {
        // With a null model, percentHeight is null but both height checks are false, so the
        // duration branch is taken.
        return if (transitionUiModel?.percentHeight == null &&
            (transitionUiModel?.height != null || transitionUiModel?.fixedHeight != null)) {
            tween(
                durationMillis = 0
            )
        }
        else {
            tween(
                durationMillis = duration
            )
        }
    }

}

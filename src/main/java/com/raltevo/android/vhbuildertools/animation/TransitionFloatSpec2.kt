/*
 * Chooses the float animation spec for a transition. It returns an instant tween when the model
 * sets a fixed or percent width but no plain width, and otherwise a tween of the stored duration.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

class TransitionFloatSpec2(
        private val transitionUiModel: ModifierPropertiesUiModel?,
        private val duration: Int,
) {
    @Composable
    operator fun Transition.Segment<*>.invoke(): FiniteAnimationSpec<Float> {
        // A null model makes all three checks null, so it falls to the full duration. Example: a
        // null width with fixedWidth set gives tween(0), while any non-null width always gives the
        // full duration.
        return if (transitionUiModel?.width == null &&
                        (transitionUiModel?.fixedWidth != null ||
                                transitionUiModel?.percentWidth != null)
        ) {
            tween<Float>(0)
        } else {
            tween<Float>(duration)
        }
    }
}

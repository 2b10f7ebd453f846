package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

/**
 * Picks the Dp animation spec from a single properties entry. A null entry animates over the full
 * duration.
 */
class TransitionDpSpec(
    private val transitionUiModel: ModifierPropertiesUiModel?,
    private val duration: Int
) {
    @Composable
    operator fun invoke(
        scope: Transition.Segment<*>,
    ): FiniteAnimationSpec<Dp> {
        // Without a fixed height, a height or percent height change is applied at once;
        // otherwise it animates over the given duration
        return if (transitionUiModel?.fixedHeight != null) {
            // A fixed height animates even when height or percentHeight is also set, because this
            // check runs first.
            tween(duration)
        } else if (transitionUiModel?.height != null || transitionUiModel?.percentHeight != null) {
            tween(0)
        } else tween(duration)
    }
}

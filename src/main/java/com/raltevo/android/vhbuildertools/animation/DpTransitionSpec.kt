/*
 * Chooses the animation spec for Dp values from the width settings of the modifier properties. The
 * chosen spec either animates over the given duration or snaps at once.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel
import kotlin.jvm.internal.Lambda

class DpTransitionSpec(
    private val transitionUiModel: ModifierPropertiesUiModel?,
    private val duration: Int
) : Lambda<AnimationSpec<Dp>>(3), Function3<Transition.Segment<*>, Composer?, Int, AnimationSpec<Dp>> {

    override fun invoke(
        segment: Transition.Segment<*>,
        composer: Composer?,
        changed: Int
    ): AnimationSpec<Dp> {

        // Example: fixedWidth set gives tween(duration); width or percentWidth set without
        // fixedWidth gives tween(0); a null model or one with none of the three animates.
        return if (transitionUiModel?.fixedWidth != null ||
            (transitionUiModel?.width == null && transitionUiModel?.percentWidth == null))
            tween(durationMillis = duration) else tween(0)

    }

}

package com.raltevo.android.vhbuildertools.animation

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.h0.e3
import com.raltevo.android.vhbuildertools.h0.i2
import com.raltevo.android.vhbuildertools.h0.p
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

class TransitionFloatSpec2(
        private val transitionUiModel: ModifierPropertiesUiModel?,
        private val duration: Int,
) {
    @Composable
    operator fun i2<*>.invoke(): e3<*> {
        // Only fixed or percent widths without a plain width skip the animation, using duration 0.
        return if (transitionUiModel?.width == null &&
                        (transitionUiModel?.fixedWidth != null ||
                                transitionUiModel?.percentWidth != null)
        ) {
            p.d(0, 0, null, 6)
        } else {
            // Every other case, including a null model, animates over the given duration.
            p.d(duration, 0, null, 6)
        }
    }
}

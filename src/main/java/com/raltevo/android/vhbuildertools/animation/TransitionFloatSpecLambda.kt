package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel

class TransitionFloatSpecLambda(
    private val transitionUiModel: ModifierPropertiesUiModel?,
    private val duration: Int
) : (com.raltevo.android.vhbuildertools.h0.i2<*>, androidx.compose.runtime.Composer, Int) -> com.raltevo.android.vhbuildertools.h0.e3<Float> {
    override fun invoke(
        animateFloat: com.raltevo.android.vhbuildertools.h0.i2<*>,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ): com.raltevo.android.vhbuildertools.h0.e3<Float> {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // The group opened here must be closed by t(false) before returning, whichever spec is
        // built.
        composerImpl.startReplaceableGroup(-1253756853)
        // No animation when only a fixed or percentage height is set
        val spec = if (transitionUiModel?.height == null && (transitionUiModel?.fixedHeight != null || transitionUiModel?.percentHeight != null)) {
            com.raltevo.android.vhbuildertools.h0.p.d(0, 0, null, 6)
        } else {
            com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        }
        composerImpl.endReplaceGroup()
        return spec
    }
}

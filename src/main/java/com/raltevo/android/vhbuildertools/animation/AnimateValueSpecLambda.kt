package com.raltevo.android.vhbuildertools.animation

/**
 * Builds a spec of the given duration for every target, with no condition on the model.
 */
class AnimateValueSpecLambda(
    private val duration: Int
) : (com.raltevo.android.vhbuildertools.h0.i2<*>, androidx.compose.runtime.Composer, Int) -> com.raltevo.android.vhbuildertools.h0.e3<Float> {
    override fun invoke(
        animateValue: com.raltevo.android.vhbuildertools.h0.i2<*>,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ): com.raltevo.android.vhbuildertools.h0.e3<Float> {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // The group started here is always closed by t(false) before the spec is returned.
        composerImpl.startReplaceableGroup(-1832182852)
        val spec: com.raltevo.android.vhbuildertools.h0.e3<Float> = com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        composerImpl.endReplaceGroup()
        return spec
    }
}

package com.raltevo.android.vhbuildertools.animation

/**
 * Builds the animation spec for an animated Dp value from a fixed duration captured at
 * construction.
 */
class DpAnimationSpecLambda(private val duration: Int) :
    Function3<com.raltevo.android.vhbuildertools.h0.i2, androidx.compose.runtime.Composer, Int, com.raltevo.android.vhbuildertools.h0.e3> {
    override fun invoke(
        animateDp: com.raltevo.android.vhbuildertools.h0.i2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): com.raltevo.android.vhbuildertools.h0.e3 {
        val composerImpl = composer as androidx.compose.runtime.Composer
        // This replaceable group must be closed by the t(false) below before returning; removing
        // either call unbalances the composer's groups.
        composerImpl.startReplaceableGroup(2033835553)
        // Tween spec with the given duration and default delay and easing
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        composerImpl.endReplaceGroup()
        return spec
    }
}

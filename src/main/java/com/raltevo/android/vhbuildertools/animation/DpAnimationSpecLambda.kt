package com.raltevo.android.vhbuildertools.animation

/**
 * Builds the animation spec for an animated Dp value from a fixed duration captured at
 * construction.
 */
class DpAnimationSpecLambda(private val duration: Int) :
    Function3<com.raltevo.android.vhbuildertools.h0.i2, com.raltevo.android.vhbuildertools.r1.n, Int, com.raltevo.android.vhbuildertools.h0.e3> {
    override fun invoke(
        animateDp: com.raltevo.android.vhbuildertools.h0.i2,
        composer: com.raltevo.android.vhbuildertools.r1.n,
        changed: Int
    ): com.raltevo.android.vhbuildertools.h0.e3 {
        val composerImpl = composer as com.raltevo.android.vhbuildertools.r1.p
        // This replaceable group must be closed by the t(false) below before returning; removing
        // either call unbalances the composer's groups.
        composerImpl.c0(2033835553)
        // Tween spec with the given duration and default delay and easing
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        composerImpl.t(false)
        return spec
    }
}

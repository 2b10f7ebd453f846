package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.e3
import kotlin.jvm.internal.Lambda

/**
 * Builds an animation spec lasting the given duration with zero delay, for a Dp-valued transition.
 */
@Suppress("PrivateComposeModifier")
class DpDurationSpecLambda(private val duration: Int) :
    Lambda<e3>(3),
    Function3<com.raltevo.android.vhbuildertools.h0.i2, androidx.compose.runtime.Composer, Int, e3> {

    @Suppress("ComplexMethod")
    override fun invoke(
        scope: com.raltevo.android.vhbuildertools.h0.i2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): e3 {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startReplaceableGroup(1208105730)
        androidx.compose.runtime.tooling.LocalInspectionTables
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        composerImpl.endReplaceGroup()
        return spec
    }
}

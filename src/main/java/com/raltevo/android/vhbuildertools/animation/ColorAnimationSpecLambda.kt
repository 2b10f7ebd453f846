package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.e3
import com.raltevo.android.vhbuildertools.h0.i2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ColorAnimationSpecLambda(private val duration: Int) : Lambda<e3<*>>(3), Function3<i2<*>, Composer, Int, e3<*>> {

    /**
     * Returns a spec of the stored duration, built inside a group keyed -1022301074 that is closed
     * before returning.
     */
    override fun invoke(segment: i2<*>, composer: Composer, flags: Int): e3<*> {
        val composerImpl = composer as Composer
        composerImpl.startReplaceableGroup(-1022301074)
        // Only duration is given; 0 and null fill the next two arguments, and mask 6 marks the
        // ones left at their defaults.
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(this.duration, 0, null, 6)
        composerImpl.endReplaceGroup()
        return spec
    }
}

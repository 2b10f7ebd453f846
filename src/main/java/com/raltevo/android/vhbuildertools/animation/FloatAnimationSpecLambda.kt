package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.e3
import com.raltevo.android.vhbuildertools.h0.i2
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p
import kotlin.jvm.internal.Lambda

class FloatAnimationSpecLambda(private val duration: Int) : Lambda<e3<*>>(3), Function3<i2<*>, n, Int, e3<*>> {

    /**
     * Same as the color spec but keyed 1256027517, so the two groups do not collide in the slot
     * table.
     */
    override fun invoke(segment: i2<*>, composer: n, flags: Int): e3<*> {
        val composerImpl = composer as p
        composerImpl.c0(1256027517)
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(this.duration, 0, null, 6)
        composerImpl.t(false)
        return spec
    }
}

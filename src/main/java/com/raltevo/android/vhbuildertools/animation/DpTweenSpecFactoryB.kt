package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.i2
import com.raltevo.android.vhbuildertools.r1.n

class DpTweenSpecFactoryB(private val duration: Int) : Function3<i2<*>, n, Int, Any> {
    override fun invoke(segment: i2<*>, composer: n, changed: Int): Any {
        val composerImpl = composer as com.raltevo.android.vhbuildertools.r1.p
        // The spec is created inside its own replaceable group.
        composerImpl.c0(1764661716)
        // A new spec with the captured duration is built on every call; segment and changed are
        // never read.
        val spec = com.raltevo.android.vhbuildertools.h0.p.d(duration, 0, null, 6)
        // Closes the group opened by c0 above, so the two calls must stay paired.
        composerImpl.t(false)
        return spec
    }
}

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.j3.f0
import com.raltevo.android.vhbuildertools.j3.l
import com.raltevo.android.vhbuildertools.j3.x

/**
 * Stateless, so a single shared instance serves every semantics block.
 */
object SemanticsInitializerLambda : (f0) -> Unit {
    override fun invoke(receiver: f0) {
        (receiver as l).i(x.n, Unit)
    }
}

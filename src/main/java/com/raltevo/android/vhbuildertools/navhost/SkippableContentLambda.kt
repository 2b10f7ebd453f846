package com.raltevo.android.vhbuildertools.navhost

import com.raltevo.android.vhbuildertools.navigator.NavScope
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p

/**
 * SkippableContentLambda is composable content that renders nothing.
 * It only skips the group when the composer allows skipping.
 * */
object SkippableContentLambda : Function3<NavScope, n, Int, Unit> {
    override fun invoke(scope: NavScope, composer: n, changed: Int) {
        // Bits 0x11 of changed: value 16 means the scope parameter is unchanged; only then, and if
        // the composer permits it, is the group skipped.
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            composer.U()
        }
    }
}

package com.raltevo.android.vhbuildertools.navhost

import com.raltevo.android.vhbuildertools.navigator.NavScope
import androidx.compose.runtime.Composer

/**
 * SkippableContentLambda is composable content that renders nothing.
 * It only skips the group when the composer allows skipping.
 * */
object SkippableContentLambda : Function3<NavScope, Composer, Int, Unit> {
    override fun invoke(scope: NavScope, composer: Composer, changed: Int) {
        // Bits 0x11 of changed: value 16 means the scope parameter is unchanged; only then, and if
        // the composer permits it, is the group skipped.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        }
    }
}

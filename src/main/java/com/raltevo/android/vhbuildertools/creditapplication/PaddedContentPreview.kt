/*
 * Forwards its sa argument to sk.q.l, recomputing the argument's change bits when the caller left
 * them unset.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.scaffold.sa
import androidx.compose.runtime.Composer

object PaddedContentPreview : Function3<sa, Composer?, Int, Unit> {
    override fun invoke(
        it: sa,
        composer: Composer?,
        changed: Int
    ) {
        var dirty = changed
        // When neither the 2 nor the 4 bit is set, composer.changed(it) decides: 4 if it differs
        // from the last call, 2 if it is equal.
        if ((dirty and 6) == 0) {
            dirty = dirty or
                if ((composer as Composer).changed(it)) 4 else 2
        }
        if ((dirty and 19) != 18 || !(composer as Composer).skipping) {
            com.raltevo.android.vhbuildertools.sk.q.l(it, composer, dirty and 14)
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}

/*
 * Fills a top bar slot with one action: e6.a gets onClick and
 * ShopComposableSingletons.accountIconContent, and the call is skipped when the flags allow it.
 */
package com.raltevo.android.vhbuildertools.categories

import com.raltevo.android.vhbuildertools.scaffold.e6
import com.raltevo.android.vhbuildertools.q0.w2
import androidx.compose.runtime.Composer

class TopBarActionSlot(val onClick: () -> Unit) :
    Function3<w2, Composer, Int, Unit> {
    override fun invoke(p1: w2, p2: Composer, p3: Int) {
        // Skips only when the masked flags equal 16 and the composer is skipping; no parameter is
        // checked here.
        if ((p3 and 0x11) == 16 && (p2 as Composer).skipping) {
            (p2 as Composer).skipToGroupEnd()
        } else {
            e6.a(onClick, null, false, null, ShopComposableSingletons.accountIconContent, p2, 24576, 14)
        }
    }
}

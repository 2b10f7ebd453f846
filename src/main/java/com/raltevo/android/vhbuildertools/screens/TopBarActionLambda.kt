/*
 * Draws the top bar clear-all action button, with onClearAll as its click handler.
 */
package com.raltevo.android.vhbuildertools.screens

import com.raltevo.android.vhbuildertools.scaffold.TopAppBarComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class TopBarActionLambda(val onClearAll: Function0<Unit>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        // The changed mask arrives boxed as a Number and is narrowed to Int for the bit test.
        val changed = (p3 as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
            // With changed 16 and skipping true, the group is skipped; with changed 17 the mask
            // test fails and the button is redrawn.
            composer.skipToGroupEnd()
        } else {
            TopAppBarComposables.ActionButton(
                onClearAll,
                null,
                false,
                null,
                DebugAnalyticsComposables.actionIcon,
                composer,
                24576,
                14
            )
        }
        return Unit
    }
}

/*
 * Supplies the composable body for one menu entry. When not skipped, it applies labelFunction to
 * item and passes the resulting string, together with h.d, to le.b.
 */
package com.raltevo.android.vhbuildertools.dropdownmenu

import com.raltevo.android.vhbuildertools.snackbar.h
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.q0.w2
import androidx.compose.runtime.Composer

class DropdownItemLabel(
    @JvmField val labelFunction: (Any?) -> String,
    @JvmField val item: Any?
) : Function3<w2, Composer?, Int, Unit> {
    override operator fun invoke(scope: w2, composer: Composer?, changed: Int) {
        // Skips only when bit 0 of changed is clear, bit 4 is set and the composer is skipping.
        // For example, changed 0x10 masks to 16 and can skip, while 0x11 masks to 17 and always
        // runs the body.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            androidx.compose.runtime.tooling.LocalInspectionTables
            val label = labelFunction.invoke(item)
            le.b(
                label, null, 0L, h.d, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131062
            )
        }
    }
}

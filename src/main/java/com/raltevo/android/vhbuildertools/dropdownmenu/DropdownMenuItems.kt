/*
 * Fills the menu content with one entry per element of items, in list order. For each element it
 * builds a click handler with g from the shared selected ref, that element, onItemSelected and the
 * expanded state. It then calls s0.b with that handler and a composable lambda wrapping
 * DropdownItemLabel, so every entry uses the same labelFunction. An empty list emits no entries.
 */
package com.raltevo.android.vhbuildertools.dropdownmenu

import com.raltevo.android.vhbuildertools.scaffold.s0
import com.raltevo.android.vhbuildertools.bagaction.g
import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

class DropdownMenuItems(
    @JvmField val items: List<Any?>,
    @JvmField val selected: Ref.ObjectRef<Any?>,
    @JvmField val onItemSelected: (Any?) -> Unit,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val labelFunction: (Any?) -> String
) : Function3<c0, Composer?, Int, Unit> {
    override operator fun invoke(scope: c0, composer: Composer?, changed: Int) {
        // The same skip rule as the label lambda: the loop is skipped only when bit 0 of changed
        // is clear, bit 4 is set and the composer is skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            androidx.compose.runtime.tooling.LocalInspectionTables
            for (element in items) {
                val onClick = g(6, selected, element, onItemSelected, expanded)
                s0.b(
                    onClick, null, false, null, null,
                    androidx.compose.runtime.internal.composableLambda(composer as Composer, 1943457022, true, DropdownItemLabel(labelFunction, element)),
                    composer, 196608, 30
                )
            }
            androidx.compose.runtime.tooling.LocalInspectionTables
        }
    }
}

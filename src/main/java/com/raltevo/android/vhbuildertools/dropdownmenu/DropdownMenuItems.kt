package com.raltevo.android.vhbuildertools.dropdownmenu

import com.raltevo.android.vhbuildertools.scaffold.s0
import com.raltevo.android.vhbuildertools.bagaction.g
import com.raltevo.android.vhbuildertools.q0.c0
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.r1.p
import com.raltevo.android.vhbuildertools.r1.t
import com.raltevo.android.vhbuildertools.r1.z1

import kotlin.jvm.internal.Ref

class DropdownMenuItems(
    @JvmField val items: List<Any?>,
    @JvmField val selected: Ref.ObjectRef<Any?>,
    @JvmField val onItemSelected: (Any?) -> Unit,
    @JvmField val expanded: z1,
    @JvmField val labelFunction: (Any?) -> String
) : Function3<c0, n?, Int, Unit> {
    /**
     * Emits one menu entry per element of items, in list order; an empty list produces an open
     * menu with no entries.
     */
    override operator fun invoke(scope: c0, composer: n?, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as p).G()) {
            (composer as p).U()
        } else {
            t.a
            for (element in items) {
                // Each entry gets its own click handler bound to this element, the shared selected
                // holder, the callback and the expanded state.
                val onClick = g(6, selected, element, onItemSelected, expanded)
                s0.b(
                    onClick, null, false, null, null,
                    com.raltevo.android.vhbuildertools.z1.t.c(
                        1943457022, DropdownItemLabel(labelFunction, element), composer
                    ),
                    composer, 196608, 30
                )
            }
            t.a
        }
    }
}

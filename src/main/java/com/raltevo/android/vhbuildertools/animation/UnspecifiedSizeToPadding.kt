/*
 * Returns a u filled four times with o.d(packed), or four zeros when o.b(packed, o.d) is true.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.e4.o
import com.raltevo.android.vhbuildertools.h0.u

object UnspecifiedSizeToPadding : (o) -> u {
    override fun invoke(p1: o): u {
        val packed = p1.a
        // Unspecified values map to zero
        return if (o.b(packed, o.d)) {
            u(0f, 0f, 0f, 0f)
        } else {
            // o.d(packed) is evaluated once per slot, and each call gets the same packed input.
            u(o.d(packed), o.d(packed), o.d(packed), o.d(packed))
        }
    }
}

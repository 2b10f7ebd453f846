/*
 * Returns null when all four floats of a u compare equal to 0f through e.b. Otherwise it passes
 * them to b.d in the order a, b, c, d.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.layout.b
import com.raltevo.android.vhbuildertools.e4.e
import com.raltevo.android.vhbuildertools.h0.u

object ZeroPaddingToNull : (u) -> Any? {
    override fun invoke(p1: u): Any? {
        // All-zero values yield no result
        return if (e.b(p1.a, 0f) && e.b(p1.b, 0f) && e.b(p1.c, 0f) && e.b(p1.d, 0f))
                null
        else b.d(p1.a, p1.b, p1.c, p1.d)
    }
}

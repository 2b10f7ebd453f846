/*
 * Maps a nullable l2 to a u built from one float repeated four times, falling back to 0f when the
 * input is null.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.u
import com.raltevo.android.vhbuildertools.q0.l2

object FloatToPaddingMapper : (l2?) -> u {
    override fun invoke(p1: l2?): u {
        val avg = p1?.c() ?: 0f
        return u(avg, avg, avg, avg)
    }
}

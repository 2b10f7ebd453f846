/*
 * Turns the a field of a u into an o0 holding that value rounded to a multiple of 100.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.h0.u
import com.raltevo.android.vhbuildertools.q3.o0
import kotlin.math.roundToInt

object RoundedWidthMapper : (u) -> o0 {
    override fun invoke(p1: u): o0 {
        // toInt truncates first: 149.9 becomes 149, 1.49 rounds to 1, giving 100, while 150.0
        // gives 1.5, which rounds up to 2, giving 200.
        val widthDp = p1.a.toInt()
        // Rounds to the nearest multiple of 100
        return o0((widthDp / 100f).roundToInt() * 100)
    }
}

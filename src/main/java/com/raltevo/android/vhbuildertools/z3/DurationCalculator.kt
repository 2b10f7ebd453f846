/*
 * Supplies a duration from the first state held by animationClock, rounded up to whole units of
 * one million.
 */
package com.raltevo.android.vhbuildertools.z3

import com.raltevo.android.vhbuildertools.a4.a
import com.raltevo.android.vhbuildertools.h0.h2
import com.raltevo.android.vhbuildertools.animation2.c

internal class DurationCalculator(
    private val animationClock: c
) : DurationSource {

    private val mode: String =
        if (animationClock.a_8.a.a() as Boolean) a.d else a.c

    override fun getDurationMillis(): Long {
        // A missing state, or one that is not an h2, gives 0.
        val state = animationClock.a_8.j.getOrNull(0) as? h2<*> ?: return 0L
        // Ceiling division: 1 gives 1, 1_000_000 gives 1, 1_000_001 gives 2.
        return ((state.j() + 999_999) / 1_000_000)
    }

    fun updateFlags() {
        val playing = mode == a.c
        animationClock.a_8.p(!playing, playing)
    }

}

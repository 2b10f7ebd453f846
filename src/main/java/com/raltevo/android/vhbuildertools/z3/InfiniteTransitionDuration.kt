package com.raltevo.android.vhbuildertools.z3

import com.raltevo.android.vhbuildertools.a4.b
import com.raltevo.android.vhbuildertools.h0.f1
import com.raltevo.android.vhbuildertools.h0.n0
import com.raltevo.android.vhbuildertools.animation2.o
import kotlin.math.max

/**
 * Computes the duration of an infinite animation transition.
 *
 * @param clock: [o] that drives the animations
 * @param fallbackDuration: Duration that is returned instead when it is longer than
 * the duration of the animations.
 */
internal class InfiniteTransitionDuration(
    private val clock: o,
    private val fallbackDuration: () -> Long = ZeroDurationProvider.ZERO
) : DurationSource {

    init {
        // Creates an initial state object that is not kept
        b(0, 0)
    }

    /**
     * Whichever is longer wins, e.g. animations of 300 ms with a fallback of 500 ms yield 500 ms.
     */
    override fun getDurationMillis(): Long {
        return max(
            maxAnimationDuration(),
            fallbackDuration()
        )
    }

    private fun maxAnimationDuration(): Long {
        // Takes the longest of all running animations; with none running the result is 0.
        val maxNanos = clock.a.a.h().maxOfOrNull { animation ->
            // Get the spec
            val spec = animation.M as n0<*>

            // Get the number of iterations
            val numIterations = if (spec.b == f1.Reverse) 2 else 1

            // Resolve the spec of the repeated animation
            val vectorized = spec.a.a(animation.K)

            // Return the total duration
            (vectorized.f().toLong() + vectorized.g() * numIterations) * 1_000_000L
        } ?: 0L

        // Rounds up to whole milliseconds, so any partial millisecond counts as a full one.
        return (maxNanos + 999_999) / 1_000_000
    }

}

/*
 * Forwards to Kotlin standard range helpers to clamp values, pick random chars or ints, build a
 * float range, and reverse or step int ranges.
 */
@file:JvmName("RangesKt")
@file:JvmMultifileClass

package kotlin.ranges

import kotlin.random.Random

// Kotlin ranges and progressions.
public fun a(value: Long): Long
    = value.coerceAtLeast(0L)

public fun b(value: Double): Double {
    return value.coerceAtMost(1.0)
}

public fun c(value: Long, range: LongRange): Long {
    return value.coerceIn(range)
}

public fun d(range: CharRange, random: Random.Default): Char {
    return range.random(random)
}

public fun e(range: IntRange, random: Random.Default): Int {
    return range.random(random)
}

public fun f(): ClosedFloatingPointRange<Float>
    = 0.0f.rangeTo(0.0f)

public fun g(range: IntRange): IntProgression {
    return range.reversed()
}

public fun h(range: IntRange, step: Int): IntProgression {
    // Step must be positive or this throws; 1..10 with step 3 yields 1, 4, 7, 10.
    return range.step(step)
}

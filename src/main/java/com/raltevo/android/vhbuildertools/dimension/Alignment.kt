/*
 * Wraps a Float and orders instances by it. toString prints the value with a .dp suffix, or
 * Dp.Unspecified when it is NaN, the value UNSPECIFIED holds.
 */
package com.raltevo.android.vhbuildertools.dimension

@JvmInline
value class Alignment(val value: Float) : Comparable<Alignment> {
    companion object {
        val UNSPECIFIED: Float = Float.NaN

        fun ensureLoaded() { }

        internal fun formatDp(value: Float): String {
            return if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
        }
    }

    override fun compareTo(other: Alignment): Int = value.compareTo(other.value)

    override fun toString(): String = formatDp(value)
}

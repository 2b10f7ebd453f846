/*
 * Packs two Alignment coordinates into one Long, with x's float bits in the high 32 bits and y's
 * in the low 32. toString prints both as dp, except for the unspecified packing.
 */
package com.raltevo.android.vhbuildertools.dimension

@JvmInline
value class DpOffset @PublishedApi internal constructor(@PublishedApi internal val packedValue: Long) {
    fun getX(): Alignment = Alignment(Float.intBitsToFloat((packedValue shr 32).toInt()))
    fun getY(): Alignment = Alignment(Float.intBitsToFloat((packedValue and 0xFFFFFFFFL).toInt()))

    // 9205357640488583168L packs NaN into both coordinates
    override fun toString(): String =
        if (packedValue != 9205357640488583168L) {
            "(" + Alignment.formatDp(getX().value) + ", " + Alignment.formatDp(getY().value) + ")"
        } else {
            "DpOffset.Unspecified"
        }

    companion object
}

/*
 * Inline wrapper around an int granularity code, with WORD as 1.
 */
package com.raltevo.android.vhbuildertools.text

@JvmInline
value class TextGranularity(val value: Int) {
    companion object {
        val WORD = TextGranularity(1)
    }

    override fun toString(): String {
        return "TextGranularity(value=$value)"
    }
}

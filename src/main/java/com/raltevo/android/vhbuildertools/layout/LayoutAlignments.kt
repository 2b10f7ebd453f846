/*
 * Resolves the left and right text alignments by looking up constant names. Each one falls back to
 * ALIGN_NORMAL when no constant has that name, and both are computed once, when the object is
 * first used.
 */
package com.raltevo.android.vhbuildertools.layout

import android.text.Layout

object LayoutAlignments {
    val leftAlignment = computeLeftAlignment()

    val rightAlignment = computeRightAlignment()

    /**
     * Gives null when no constant has that name.
     */
    private fun Array<out Layout.Alignment>.findAlignment(name: String) : Layout.Alignment? {
        return find { it.name == name }
    }

    // The alignments are looked up by name; ALIGN_NORMAL is used when one is missing
    private fun computeLeftAlignment(): Layout.Alignment {
        val values = Layout.Alignment.values()
        return values.findAlignment("ALIGN_LEFT") ?: Layout.Alignment.ALIGN_NORMAL
    }

    private fun computeRightAlignment(): Layout.Alignment {
        val values = Layout.Alignment.values()
        return values.findAlignment("ALIGN_RIGHT") ?: Layout.Alignment.ALIGN_NORMAL
    }
}

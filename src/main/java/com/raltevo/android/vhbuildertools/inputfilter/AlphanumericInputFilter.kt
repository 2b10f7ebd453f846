/*
 * Keeps an edit only if all the inserted text is letters A to Z in either case, digits or
 * whitespace.
 */
package com.raltevo.android.vhbuildertools.inputfilter

import android.text.InputFilter
import android.text.Spanned

class AlphanumericInputFilter : InputFilter {

    val pattern = Regex(pattern = "[a-z\\d\\s]*", option = RegexOption.IGNORE_CASE)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        // The whole source is tested, so pasting "ab-c" inserts nothing, because returning ""
        // drops the insertion.
        return if (source.toString().matches(pattern)) {
            source
        } else {
            ""
        }
    }
}

package com.raltevo.android.vhbuildertools.deeplink

import android.os.LocaleList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

/**
 * Accepts decimal input with no sign, and limits the digits after the point to maxLength.
 */
class DecimalDigitsKeyListener(
    private val maxLength: Int
) : DigitsKeyListener(LocaleList.getDefault()[0], false, true) {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Let DigitsKeyListener drop the characters it does not accept
        val filteredSource = super.filter(source, start, end, dest, dstart, dend)
        // A null result from super means the source was accepted unchanged, so the original range
        // stays valid. Otherwise the filtered text is used from index 0.
        val finalSource = filteredSource ?: source
        val finalStart = if (filteredSource != null) 0 else start
        val finalEnd = if (filteredSource != null) filteredSource.length else end

        // Since some characters are filtered out, the remaining characters may be an empty string
        val filteredCount = finalEnd - finalStart
        if (filteredCount == 0) return finalSource

        val destLength = dest.length
        val maxLength = this.maxLength

        // Check if the decimal point is reached in Dest
        var reachedDecimalPoint = false
        // Only text before the cursor counts, so typing in front of an existing point is not
        // limited.
        for (index in 0 until dstart) {
            if (dest[index] == '.') {
                reachedDecimalPoint = true
                break
            }
        }
        if (reachedDecimalPoint) {
            // The input goes after the decimal point, so the number of decimal digits is limited
            val decimalDigitsLength =
                (destLength - (dest.indexOf('.') + 1)) + filteredCount
            return if (decimalDigitsLength <= maxLength) {
                SpannableStringBuilder(finalSource, finalStart, finalEnd)
            } else {
                ""
            }
        }

        // Check if you reached the decimal point in Source
        var decimalPointIndex: Int = Integer.MIN_VALUE
        for (index in finalStart until finalEnd) {
            if (finalSource[index] == '.') {
                decimalPointIndex = index
                break
            }
        }

        return if (decimalPointIndex == Integer.MIN_VALUE) {
            // Allow them all to be entered since they haven't reached the decimal point yet
            SpannableStringBuilder(finalSource, finalStart, finalEnd)
        } else {

            // Counts the digits after the point in the inserted text plus the dest text after the
            // replaced range.
            val decimalDigitsLength = finalEnd - (decimalPointIndex + 1) + (destLength - dend)
            return if (decimalDigitsLength <= maxLength) {
                SpannableStringBuilder(finalSource, finalStart, finalEnd)
            } else {
                ""
            }
        }
    }
}

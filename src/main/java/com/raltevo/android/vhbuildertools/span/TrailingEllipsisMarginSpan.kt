/*
 * Shifts drawing on a layout's last line, when that line is ellipsized, to the right by the line's
 * start offset plus the ellipsis width. It reserves no leading margin.
 */
package com.raltevo.android.vhbuildertools.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import com.raltevo.android.vhbuildertools.style.EllipsisStyle
import com.raltevo.android.vhbuildertools.measure.measureEllipsis
import com.raltevo.android.vhbuildertools.measure.measureLineStart

class TrailingEllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, currentMargin: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (layout == null || p == null) return

        val currentLine = layout.getLineForOffset(start)
        // Only the layout's final line is handled; every earlier line returns without drawing.
        if (currentLine != layout.lineCount - 1) return

        val requestedMax = EllipsisStyle.marginStyle

        if (layout.getEllipsisCount(currentLine) > 0) {
            val lineLeft = layout.measureLineStart(currentLine, p)
            val ellipsisWidth = layout.measureEllipsis(currentLine, p)
            val maxWidth = lineLeft + ellipsisWidth
            // A line starting at 12px with a 20px ellipsis moves the canvas by 32px; a total of
            // zero skips the translate.
            if (maxWidth != 0f) {
                c!!.translate(maxWidth, 0f)
            }
        }
    }
}

/*
 * Sets each covered line to a fixed height while keeping the descent's share of the line close to
 * the font's own share.
 */
package com.raltevo.android.vhbuildertools.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightScaleSpan implements LineHeightSpan {
    public final float height;

    public LineHeightScaleSpan(float height) {
        this.height = height;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineTop, Paint.FontMetricsInt fontMetricsInt) {
        int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // Zero or negative heights are left alone, which also avoids a division by zero below.
        if (currentHeight <= 0) {
            return;
        }
        int targetHeight = (int) (float) Math.ceil(this.height);
        // Scales the descent by the same ratio as the whole line, then derives the ascent from it.
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * ((targetHeight * 1.0f) / currentHeight));
        // E.g. height 30, ascent -16 and descent 4 give a descent of ceil(4 * 1.5) = 6 and an
        // ascent of 6 - 30 = -24.
        fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
    }
}

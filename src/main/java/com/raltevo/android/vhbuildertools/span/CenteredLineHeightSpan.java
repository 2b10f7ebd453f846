/*
 * Forces each line it covers to a fixed height and splits the extra or missing space above and
 * below the glyphs by topRatio, or by the font's own ascent share when topRatio is -1. The first
 * line seen computes the new ascent and descent and caches them, and later lines reuse them. The
 * line starting at startIndex can keep the font ascent, and the line ending at endIndex can keep
 * the font descent, as set by keepAscent and keepDescent.
 */
package com.raltevo.android.vhbuildertools.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class CenteredLineHeightSpan implements LineHeightSpan {
    public final int endIndex;
    public int endDescent;
    public int extraAscent;
    public int extraDescent;
    public int defaultAscent;
    public int defaultDescent;
    public int startAscent;
    public final float lineHeight;
    public final int startIndex;
    public final boolean keepAscent;
    public final boolean keepDescent;
    public final float topRatio;

    public CenteredLineHeightSpan(float lineHeight, int startIndex, int endIndex, boolean keepAscent, boolean keepDescent, float topRatio) {
        this.lineHeight = lineHeight;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.keepAscent = keepAscent;
        this.keepDescent = keepDescent;
        this.topRatio = topRatio;
        // Integer.MIN_VALUE marks the cached metrics as not yet computed.
        startAscent = Integer.MIN_VALUE;
        defaultAscent = Integer.MIN_VALUE;
        defaultDescent = Integer.MIN_VALUE;
        endDescent = Integer.MIN_VALUE;
        // Accepts only topRatio values in 0..1, plus the sentinel -1.
        if (!((0.0f <= topRatio && topRatio <= 1.0f) || topRatio == -1.0f)) {
            throw new IllegalStateException("topRatio should be in [0..1] range or -1".toString());
        }
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineTop, Paint.FontMetricsInt fontMetricsInt) {
        int roundedLineHeight;
        int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A line with no positive height is left unchanged.
        if (currentHeight <= 0) {
            return;
        }
        boolean startLine = (start == this.startIndex);
        boolean endLine = (end == this.endIndex);
        // A single line that keeps both its ascent and its descent keeps the font metrics
        // unchanged.
        if (startLine && endLine && keepAscent && keepDescent) {
            return;
        }
        // The metrics are computed once, from the first line seen, and reused for the rest.
        if (startAscent == Integer.MIN_VALUE) {
            roundedLineHeight = (int) (float) Math.ceil(this.lineHeight);
            int diff = roundedLineHeight - currentHeight;
            float ratio = topRatio;
            if (ratio == -1.0f) {
                ratio = Math.abs((float) fontMetricsInt.ascent) / currentHeight;
            }
            // A growing line puts (1 - ratio) of the gap below; e.g. lineHeight 30, ascent -16,
            // descent 4, topRatio 0.5 gives diff 10, shift 5, descent 9, ascent -21. A shrinking
            // line uses ratio instead, e.g. diff -6 gives shift -3.
            int shift = diff <= 0 ? (int) (float) Math.ceil(ratio * diff) : (int) (float) Math.ceil((1 - ratio) * diff);
            defaultDescent = fontMetricsInt.descent + shift;
            defaultAscent = defaultDescent - roundedLineHeight;
            startAscent = keepAscent ? fontMetricsInt.ascent : defaultAscent;
            endDescent = keepDescent ? fontMetricsInt.descent : defaultDescent;
            extraAscent = fontMetricsInt.ascent - startAscent;
            extraDescent = endDescent - fontMetricsInt.descent;
        }
        // Only the line beginning at startIndex gets startAscent and only the line ending at
        // endIndex gets endDescent; lines in between use the defaults.
        fontMetricsInt.ascent = startLine ? startAscent : defaultAscent;
        fontMetricsInt.descent = endLine ? endDescent : defaultDescent;
    }
}

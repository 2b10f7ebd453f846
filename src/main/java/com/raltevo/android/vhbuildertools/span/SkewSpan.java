/*
 * Adds a horizontal skew to the paint during both measuring and drawing.
 */
package com.raltevo.android.vhbuildertools.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SkewSpan extends MetricAffectingSpan {
    public final float skew;

    public SkewSpan(float skew) {
        this.skew = skew;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Adds to the current skew, so nested skew spans accumulate; e.g. -0.25 on top of -0.25
        // gives -0.5.
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + this.skew);
    }
}

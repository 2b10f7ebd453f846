/*
 * Shifts the text baseline by a fraction of the font ascent, the same way for measuring and for
 * drawing.
 */
package com.raltevo.android.vhbuildertools.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    public final float ratio;

    public BaselineShiftSpan(float ratio) {
        this.ratio = ratio;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // ascent() is negative, so a positive ratio moves text up, and += stacks the shift on
        // earlier ones; e.g. ascent -20 with ratio 0.5 adds ceil(-10) = -10.
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.ratio);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.ratio);
    }
}

/*
 * Sets a fixed letter spacing, in ems as the paint expects, for both measuring and drawing the
 * covered text.
 */
package com.raltevo.android.vhbuildertools.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Replaces any spacing already on the paint instead of adding to it.
        textPaint.setLetterSpacing(this.spacing);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setLetterSpacing(this.spacing);
    }
}

/*
 * Converts a spacing given in pixels into the em-based letter spacing that the paint uses, by
 * dividing it by the horizontally scaled text size.
 */
package com.raltevo.android.vhbuildertools.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class RelativeLetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public RelativeLetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        // A zero size leaves the spacing unchanged instead of dividing by zero; e.g. spacing 2 at
        // size 20 and scale 1 gives 0.1 em.
        if (textSize != 0.0f) {
            textPaint.setLetterSpacing(this.spacing / textSize);
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize != 0.0f) {
            textPaint.setLetterSpacing(this.spacing / textSize);
        }
    }
}

/*
 * Applies a fixed font feature settings string to the paint during both measuring and drawing, so
 * layout and rendering use the same glyph choices.
 */
package com.raltevo.android.vhbuildertools.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

public final class FontFeatureSpan extends MetricAffectingSpan {
    public final String settings;

    public FontFeatureSpan(@NotNull String settings) {
        this.settings = settings;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Replaces any feature settings already on the paint instead of merging with them.
        textPaint.setFontFeatureSettings(this.settings);
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setFontFeatureSettings(this.settings);
    }
}

/*
 * Converts packed text sizes and colors into pixel values and Android spans. Each size helper
 * reads the unit type from the packed value and branches on SP, EM or any other type.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.raltevo.android.vhbuildertools.graphics.ColorKt;
import com.raltevo.android.vhbuildertools.unit.Density;
import com.raltevo.android.vhbuildertools.unit.PackedSize;
import com.raltevo.android.vhbuildertools.unit.TextUnitType;

import kotlin.math.MathKt;

public abstract class SpanStyleUtils {

    /**
     * Returns the size in pixels, measured against fontSize, which is already in pixels. SP uses
     * plain density conversion unless the font scale is above 1.05. EM multiplies fontSize. Any
     * other unit gives NaN.
     */
    public static final float toPixels(long textUnit, float fontSize, Density density) {
        long type = PackedSize.getType(textUnit);
        TextUnitType.Companion.getClass();
        float multiplier;
        if (TextUnitType.isSame(type, TextUnitType.SP)) {
            if (!(density.getFontScale() > 1.05)) {
                return density.toPx(textUnit);
            }
            // Above the 1.05 scale, SP is treated as a ratio to fontSize in SP. For example, if
            // fontSize converts to 16sp and textUnit is 24sp, the multiplier is 24 / 16 = 1.5 and
            // the result is 1.5 times fontSize.
            long fontSizeSp = density.toSp(fontSize);
            multiplier = PackedSize.getValue(textUnit) / PackedSize.getValue(fontSizeSp);
        } else {
            if (!TextUnitType.isSame(type, TextUnitType.EM)) {
                return Float.NaN;
            }
            // For EM the packed value is the multiplier itself, so 0.5em on a 32px font gives
            // 16px.
            multiplier = PackedSize.getValue(textUnit);
        }
        return multiplier * fontSize;
    }


    public static final void setSizeSpan(Spannable spannable, long textUnit, Density density, int start, int end) {
        long type = PackedSize.getType(textUnit);
        TextUnitType.Companion.getClass();
        if (TextUnitType.isSame(type, TextUnitType.SP)) {
            // SP becomes an absolute size in whole pixels, rounded to the nearest int. Passing
            // false means the size is in pixels, not dips. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(density.toPx(textUnit)), false), start, end, 33);
        } else if (TextUnitType.isSame(type, TextUnitType.EM)) {
            // EM becomes a size relative to the surrounding text. Units other than SP and EM add
            // no span at all.
            spannable.setSpan(new RelativeSizeSpan(PackedSize.getValue(textUnit)), start, end, 33);
        }

    }

    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        // A color value of 16 adds no span; any other value is converted to ARGB and applied
        // across start to end.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorKt.toArgb(color)), start, end, 33);
        }

    }
}

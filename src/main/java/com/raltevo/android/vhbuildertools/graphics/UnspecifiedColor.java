/*
 * Singleton ColorProducer meaning no colour at all: no brush, the Unspecified colour and a NaN
 * alpha.
 */
package com.raltevo.android.vhbuildertools.graphics;

import com.raltevo.android.vhbuildertools.paint.Color2;
import com.raltevo.android.vhbuildertools.paint.Gradients;

public final class UnspecifiedColor implements ColorProducer {
    public static final UnspecifiedColor Instance = new UnspecifiedColor();

    private UnspecifiedColor() {
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.ColorProducer
    public final long getColor() {
        Color2.Companion.getClass();
        return Color2.Unspecified;
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.ColorProducer
    public final Gradients getBrush() {
        // Returns null, the same case that fromBrush maps back to this instance.
        return null;
    }

    @Override // com.raltevo.android.vhbuildertools.graphics.ColorProducer
    public final float getAlpha() {
        // NaN means any arithmetic with this alpha yields NaN and every comparison with it is
        // false.
        return Float.NaN;
    }
}

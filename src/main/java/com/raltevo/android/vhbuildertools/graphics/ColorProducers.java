/*
 * Builds ColorProducer values from a brush or a packed colour, returning the shared
 * UnspecifiedColor when there is nothing to paint.
 */
package com.raltevo.android.vhbuildertools.graphics;

import com.raltevo.android.vhbuildertools.paint.Gradients;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.SolidColor;
import com.raltevo.android.vhbuildertools.offers.CrashLogger;

import kotlin.NoWhenBranchMatchedException;

public final class ColorProducers {
    public static final ColorProducers Instance = new ColorProducers();

    private ColorProducers() {
    }

    /**
     * A null brush gives UnspecifiedColor; a SolidColor has alpha folded into its colour and goes
     * through fromColor; a ShaderBrush keeps brush and alpha in a ShaderColorProducer; any other
     * brush type throws NoWhenBranchMatchedException.
     */
    public static ColorProducer fromBrush(float alpha, Gradients brush) {
        ColorProducer producer;
        if (brush == null) {
            producer = UnspecifiedColor.Instance;
        } else if (brush instanceof SolidColor) {
            producer = fromColor(CrashLogger.applyAlpha(alpha, ((SolidColor) brush).value));
        } else {
            if (!(brush instanceof ShaderBrush)) {
                throw new NoWhenBranchMatchedException();
            }
            producer = new ShaderColorProducer((ShaderBrush) brush, alpha);
        }
        return producer;
    }

    /**
     * Any other colour gets its own SolidColorProducer with no brush, while 16L returns the shared
     * instance, so equal inputs do not share a producer.
     */
    public static ColorProducer fromColor(long color) {
        // 16L is the unspecified colour value
        return color != 16L ? new SolidColorProducer(color, null) : UnspecifiedColor.Instance;
    }
}

/*
 * Supplies paint for drawing as a brush, a packed colour value and an alpha, with Companion giving
 * the ColorProducers factories.
 */
package com.raltevo.android.vhbuildertools.graphics;

import com.raltevo.android.vhbuildertools.paint.Gradients;

public interface ColorProducer {

    public static final ColorProducers Companion = ColorProducers.Instance;

    Gradients getBrush();

    long getColor();

    float getAlpha();
}

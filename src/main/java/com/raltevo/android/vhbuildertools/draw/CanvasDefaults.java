/*
 * Exposes the default cap and join styles as constants through one shared instance; the private
 * constructor keeps that the only instance.
 */
package com.raltevo.android.vhbuildertools.draw;

import com.raltevo.android.vhbuildertools.graphics.CapStyle;
import com.raltevo.android.vhbuildertools.graphics.JoinStyle;

public final class CanvasDefaults {
    public static final CanvasDefaults instance = new CanvasDefaults();
    public static final int defaultCap = CapStyle.DEFAULT;
    public static final int defaultJoin = JoinStyle.DEFAULT;

    private CanvasDefaults() {
    }
}

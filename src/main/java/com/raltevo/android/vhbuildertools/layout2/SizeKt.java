/*
 * Scales packed sizes by packed scale factors and packs two floats into one long.
 */
package com.raltevo.android.vhbuildertools.layout2;

import com.raltevo.android.vhbuildertools.geometry.SizeFactory;
import com.raltevo.android.vhbuildertools.geometry.SizeUtils;

public abstract class SizeKt {
    public static final long scaleSize(long size, long scaleFactor) {
        return SizeFactory.create(ScaleFactor.getScaleX(scaleFactor) * SizeUtils.getWidth(size), ScaleFactor.getScaleY(scaleFactor) * SizeUtils.getHeight(size));
    }

    // Packs both floats into one long, the first one in the high 32 bits.
    public static final long packFloats(float scaleX, float scaleY) {
        // The mask drops the sign extension of scaleY's bits; for any negative scaleY the cast
        // would otherwise fill the high 32 bits with ones and overwrite scaleX.
        long packed = (((long) Float.floatToRawIntBits(scaleY)) & 0xffffffffL) | (((long) Float.floatToRawIntBits(scaleX)) << 32);
        int companionMarker = ScaleFactor.companionMarker;
        return packed;
    }
}

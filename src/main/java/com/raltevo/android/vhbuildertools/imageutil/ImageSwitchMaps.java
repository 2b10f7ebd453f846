package com.raltevo.android.vhbuildertools.imageutil;

import android.widget.ImageView;

import com.raltevo.android.vhbuildertools.decode.DataSource;
import coil.size.Scale;

/**
 * Static lookup tables that turn enum ordinals into small case numbers for switch statements, one
 * array each for DataSource, ImageView.ScaleType and Scale. Entries that are never set stay 0.
 * Each write is guarded, so a constant missing at runtime leaves its slot at 0 instead of breaking
 * class loading.
 */
public abstract class ImageSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Sized to the enum's length so every ordinal is a valid index; for example, DISK's slot
        // holds 3 and any unlisted constant reads 0.
        int[] dataSourceMapping = new int[DataSource.values().length];
        try {
            dataSourceMapping[DataSource.MEMORY_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataSourceMapping[DataSource.MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataSourceMapping[DataSource.DISK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            dataSourceMapping[DataSource.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = dataSourceMapping;
        // Only the four fit and center-inside types get numbers, so CENTER, CENTER_CROP, FIT_XY
        // and MATRIX read 0.
        int[] scaleTypeMapping = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeMapping[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = scaleTypeMapping;
        int[] scaleMapping = new int[Scale.values().length];
        try {
            scaleMapping[Scale.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleMapping[Scale.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$2 = scaleMapping;
    }
}

/*
 * Builds a table indexed by ContentType ordinal once, at class load: Text maps to 1, Binary to 2,
 * and any other slot stays 0. Each NoSuchFieldError catch lets the table still load if that
 * constant is absent at runtime.
 */
package com.raltevo.android.vhbuildertools.session2;

public abstract class ContentTypeMappings {
    // Maps ContentType ordinals to switch case indices
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ContentType.values().length];
        try {
            is[ContentType.Text.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ContentType.Binary.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}

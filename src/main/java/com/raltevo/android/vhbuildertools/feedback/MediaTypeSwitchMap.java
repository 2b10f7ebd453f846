/*
 * Maps each MediaItem.MediaType ordinal to a small case number for switch statements: VIDEO gives
 * 1, AUDIO gives 2, and any other constant keeps the array default 0.
 */
package com.raltevo.android.vhbuildertools.feedback;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaItem$MediaType = new int[MediaItem.MediaType.values().length];

    static {
        // Catching NoSuchFieldError means that, if the MediaType class lacks this constant at run
        // time, the slot stays 0 instead of class initialization failing.
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaItem$MediaType[MediaItem.MediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$glassbox$android$vhbuildertools$feedback$MediaItem$MediaType[MediaItem.MediaType.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}

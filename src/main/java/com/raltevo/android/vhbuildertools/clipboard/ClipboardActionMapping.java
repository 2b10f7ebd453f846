/*
 * Builds a lookup from each ClipboardAction ordinal to a small case number (Copy 1, Paste 2, Cut
 * 3, SelectAll 4), so a switch over the enum can branch on a plain int.
 */
package com.raltevo.android.vhbuildertools.clipboard;

/**
 * Ordinal table for switching on [ClipboardAction].
 */
public abstract class ClipboardActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ClipboardAction.values().length];
        // Each store is guarded so that a constant missing from the enum at runtime just leaves
        // its slot at 0 instead of failing class initialization.
        try {
            mapping[ClipboardAction.Copy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ClipboardAction.Paste.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ClipboardAction.Cut.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ClipboardAction.SelectAll.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

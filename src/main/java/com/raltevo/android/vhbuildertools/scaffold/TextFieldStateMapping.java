/*
 * Maps each InputPhase ordinal to a case number (Focused 1, UnfocusedEmpty 2, UnfocusedNotEmpty 3)
 * so a switch can branch on an int, and a constant missing at runtime leaves its slot at 0.
 */
package com.raltevo.android.vhbuildertools.scaffold;

/**
 * Ordinal table for switching on [InputPhase].
 */
public abstract class TextFieldStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InputPhase.values().length];
        try {
            mapping[InputPhase.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InputPhase.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InputPhase.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

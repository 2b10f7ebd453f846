/*
 * Lookup table that maps LogSettings.Level ordinals to the case numbers 1 to 4 used by a switch,
 * in the order EXCEPTIONS, ERROR, WARNING, DEBUG. Levels that are not listed keep 0.
 */
package com.raltevo.android.vhbuildertools.rules;

public abstract class LogLevelSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the number of Level constants, so every ordinal has a slot, and slots start at
        // 0.
        int[] mapping = new int[LogSettings.Level.values().length];
        try {
            // Catching NoSuchFieldError leaves the slot at 0 when a constant is missing at
            // runtime, so class initialization does not fail.
            mapping[LogSettings.Level.EXCEPTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LogSettings.Level.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LogSettings.Level.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LogSettings.Level.DEBUG.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}

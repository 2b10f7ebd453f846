/*
 * Lookup table sized to FunctionUtils.ordinalValues that maps seven indices to case numbers 1 to 7
 * when the class loads.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public abstract class SwitchOrdinals {
    /**
     * The length comes from a copy of ordinalValues; indices 0 to 6 are filled below, so that
     * array needs at least seven entries, and further slots stay 0. For example ordinals[3] is 1.
     */
    public static final int[] ordinals = new int[((int[]) FunctionUtils.ordinalValues.clone()).length];

    static {
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[6] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[0] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}

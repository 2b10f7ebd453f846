/*
 * Lookup table from a JsonToken ordinal to cases 1 to 5 for END_OBJECT, END_ARRAY, STRING, NUMBER
 * and LONG, with all other slots at 0. For example, END_OBJECT (ordinal 3) maps to case 1.
 */
package com.raltevo.android.vhbuildertools.json;

public abstract class JsonTokenSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JsonToken.values().length];
        try {
            mapping[JsonToken.END_OBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

/*
 * Lookup table from a JsonToken ordinal to a case number from 1 to 7 for NULL, BOOLEAN, LONG,
 * NUMBER, STRING, BEGIN_OBJECT and BEGIN_ARRAY. Every other token stays 0, e.g. STRING (ordinal 5)
 * maps to 5 while NAME (ordinal 4) maps to 0.
 */
package com.raltevo.android.vhbuildertools.json;

public abstract class JsonTokenMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JsonToken.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            mapping[JsonToken.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.BEGIN_OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[JsonToken.BEGIN_ARRAY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
